/*
 * Loads and stores the settings model as one JSON string in SharedPreferences under the SETTING
 * key, using Gson. Reading parses the text as a SettingsModel and falls back to a new
 * DefaultSettingsModel when parsing throws. Saving serializes whatever model is passed in.
 * Preferences are fetched from the provider on every call rather than held.
 */
package pl.fennelix.rttoolbox.repository;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.DefaultSettingsModel;
import pl.fennelix.rttoolbox.settings.model.SettingsModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class SettingsRepository {

    private SharedPreferencesProvider sharedPreferencesProvider;

    private Gson gson = new Gson();
    /**
     * Gson cannot instantiate the abstract return type, so the concrete SettingsModel type is
     * fixed here for deserialization.
     */
    private Type jsonType = new TypeToken<SettingsModel>() {}.getType();

    private static final String SETTINGS_REPOSITORY_KEY = RepositoryKeys.SETTING.getKeyValue();
    /**
     * When nothing has been saved, getString returns this placeholder. It is not a JSON object, so
     * Gson rejects it and the catch supplies defaults.
     */
    private static final String SETTINGS_REPOSITORY_DEFAULT_VALUE = "default";

    public SettingsRepository(SharedPreferencesProvider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public AbstractSettingsModel readSettingsInputs(){
        String jsonSettings = this.sharedPreferencesProvider.getSharedPreferences().getString(SETTINGS_REPOSITORY_KEY, SETTINGS_REPOSITORY_DEFAULT_VALUE);
        AbstractSettingsModel settingsModel;
        try{
            settingsModel = gson.fromJson(jsonSettings, jsonType);
        }catch (IllegalStateException | JsonSyntaxException exception){
            Log.i("INFO", "Settings inputs can't be parsed");
            // A value that exists but is unreadable is replaced only in memory; the stored text
            // stays until the next save.
            settingsModel =  new DefaultSettingsModel();
        }
        return settingsModel;
    }

    public void saveSettingsInputs(AbstractSettingsModel settingsModel){
        String jsonSettings = gson.toJson(settingsModel);
        SharedPreferences preferenceForEdit = this.sharedPreferencesProvider.getSharedPreferences();
        SharedPreferences.Editor prefEditor = preferenceForEdit.edit();
        prefEditor.putString(SETTINGS_REPOSITORY_KEY, jsonSettings);
        // commit writes synchronously, so the new JSON is stored before this method returns.
        prefEditor.commit();
        prefEditor.apply();
    }
}
