/*
 * Gives each stored data set the SharedPreferences key its repository reads and writes; renaming a
 * key value leaves earlier saved data unread.
 */
package pl.fennelix.rttoolbox.repository;

public enum RepositoryKeys {

    SETTING("rt_toolbox_settings"),
    SOURCE("rt_toolbox_source"),
    TIME_CALCULATOR("rt_toolbox_time_calculator");

    private String keyValue;

    RepositoryKeys(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getKeyValue() {
        return keyValue;
    }
}
