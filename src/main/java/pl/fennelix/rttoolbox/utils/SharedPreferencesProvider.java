/*
 * Returns the app's default SharedPreferences, resolved from the application context captured when
 * the provider is constructed.
 */
package pl.fennelix.rttoolbox.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesProvider {

    private Context applicationContext = GlobalApplication.getAppContext();

    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext);
    }
}
