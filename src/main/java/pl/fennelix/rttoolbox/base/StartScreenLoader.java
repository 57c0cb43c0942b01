/*
 * Opens the first screen from the stored start-screen setting and marks the matching bottom-bar
 * item, with the sources screen as the default. loadStartScreen reads the key and picks one of two
 * load methods; each swaps in its fragment and checks its menu item, so the navigation view must
 * already carry its menu.
 */
package pl.fennelix.rttoolbox.base;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.StartScreenValues;
import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.timecalculation.TimeCalculatorFragment;
import pl.fennelix.rttoolbox.utils.FragmentLoader;

public class StartScreenLoader {

    private FragmentLoader fragmentLoader;
    private SettingsRepository settingsRepository;
    private BottomNavigationView navigation;

    public StartScreenLoader(FragmentLoader fragmentLoader, SettingsRepository settingsRepository, BottomNavigationView navigation) {
        this.fragmentLoader = fragmentLoader;
        this.settingsRepository = settingsRepository;
        this.navigation = navigation;
    }

    public void loadStartScreen() {
        final String screen = getStartScreenKey();
        if (screen.equals(StartScreenValues.SOURCE.getValue())) {
            loadSourceFragment();
        } else if (screen.equals(StartScreenValues.TIME_CALCULATOR.getValue())) {
            loadTimeCalculatorFragment();
        } else {
            // Any other stored value also falls back to the sources screen.
            loadSourceFragment();
        }
    }

    @NonNull
    protected String getStartScreenKey() {
        // While no settings have been saved, the key stays SOURCE.
        String startScreen = StartScreenValues.SOURCE.getValue();
        // The settings are read twice, once for the null check and once for the value.
        if (settingsRepository.readSettingsInputs() != null) {
            startScreen = settingsRepository.readSettingsInputs().getStartScreen();
        }
        return startScreen;
    }



    protected void loadTimeCalculatorFragment() {
        this.fragmentLoader.loadFragment(new TimeCalculatorFragment());
        // Checking the item marks it without notifying the navigation listener, which would load
        // the screen a second time.
        this.navigation.getMenu().findItem(R.id.navigation_radiation).setChecked(true);
    }


    protected void loadSourceFragment() {
        this.fragmentLoader.loadFragment(new SourcesFragment());
        this.navigation.getMenu().findItem(R.id.navigation_sources).setChecked(true);
    }

}
