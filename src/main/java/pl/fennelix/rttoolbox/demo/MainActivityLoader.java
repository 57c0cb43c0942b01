/*
 * Opens MainActivity when run; a pool thread runs it, starting the activity from there with an
 * intent built on the welcome activity's base context, without finishing that activity.
 */
package pl.fennelix.rttoolbox.demo;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import pl.fennelix.rttoolbox.base.MainActivity;

public class MainActivityLoader implements Runnable {
    private AppCompatActivity appCompatActivity;

    public MainActivityLoader(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public void run() {
        Intent mainActivity = new Intent(appCompatActivity.getBaseContext(), MainActivity.class);
        loadStartActivity(mainActivity);
    }

    protected void loadStartActivity(Intent mainActivity) {
        appCompatActivity.startActivity(mainActivity);
    }
}
