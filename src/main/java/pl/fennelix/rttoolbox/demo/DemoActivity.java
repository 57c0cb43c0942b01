/*
 * Shows the welcome layout, then lets a scheduler animate it, fill stored defaults and open the
 * main screen three seconds later.
 */
package pl.fennelix.rttoolbox.demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pl.fennelix.rttoolbox.R;

public class DemoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_demo);
        new DemoActivityScheduler(this).sheduleThreads();
    }
}
