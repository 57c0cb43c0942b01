package pl.fennelix.rttoolbox.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest; it keeps the application context for classes that have
 * no view or activity at hand.
 */
public class GlobalApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
