/*
 * Maps a source to the drawable id of its status image by source type. The work goes to a
 * type-specific DecoratedImageProvider built with the current settings. The protected factory
 * methods let a subclass replace any provider or the settings lookup.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.image;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class SourceImageProvider {
    public int getImageId(final Source currentSource){
        // Settings are read from storage again on each call, which means once for every row the
        // adapter binds.
        SettingsRepository settingsRepository = new SettingsRepository(new SharedPreferencesProvider());
        AbstractSettingsModel settingsModel = getSettingsModel(settingsRepository);
        // Types are checked in the order selenium, iridium, ytterbium, cobalt, and only the
        // matching provider is built; any other type yields 0, which is not a drawable id.
        return currentSource.getSourceType().equals(SourceTypeValue.SELENIUM) ?
                getSeleniumDecoratedImageProvider(currentSource, settingsModel).getDecoratedImage() :
                    currentSource.getSourceType().equals(SourceTypeValue.IRIDIUM) ?
                            getIridiumDecoratedImageProvider(currentSource, settingsModel).getDecoratedImage() :
                                currentSource.getSourceType().equals(SourceTypeValue.YTTERBIUM) ?
                                        getYtterbDecoratedImageProvider(currentSource, settingsModel).getDecoratedImage() :
                                            currentSource.getSourceType().equals(SourceTypeValue.COBALT) ?
                                                    getCobaltDecoratedImageProvider(currentSource, settingsModel).getDecoratedImage() :
                                                            0;
    }
    protected CobaltDecoratedImageProvider getCobaltDecoratedImageProvider(
            final Source currentSource, final AbstractSettingsModel settingsModel) {
        return new CobaltDecoratedImageProvider(settingsModel, currentSource);
    }

    protected YtterbDecoratedImageProvider getYtterbDecoratedImageProvider(
            final Source currentSource, final AbstractSettingsModel settingsModel) {
        return new YtterbDecoratedImageProvider(settingsModel, currentSource);
    }

    protected IridiumDecoratedImageProvider getIridiumDecoratedImageProvider(
            final Source currentSource, final AbstractSettingsModel settingsModel) {
        return new IridiumDecoratedImageProvider(settingsModel, currentSource);
    }

    protected SeleniumDecoratedImageProvider getSeleniumDecoratedImageProvider(
            final Source currentSource, final AbstractSettingsModel settingsModel) {
        return new SeleniumDecoratedImageProvider(settingsModel, currentSource);
    }

    /**
     * The model goes to the provider unchanged; DecoratedImageProvider falls back to its default
     * levels when it is null.
     */
    protected AbstractSettingsModel getSettingsModel(final SettingsRepository settingsRepository) {
        return settingsRepository.readSettingsInputs();
    }
}
