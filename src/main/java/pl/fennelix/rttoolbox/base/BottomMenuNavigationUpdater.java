package pl.fennelix.rttoolbox.base;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.fennelix.rttoolbox.R;

public class BottomMenuNavigationUpdater {

    public void updateBottomMenuSelection(View view, int id) {
        // find the bottom navigation view
        BottomNavigationView bottomNavigationView = view.findViewById(R.id.navigationView);
        // Set the selectable item
        MenuItem menuItem = bottomNavigationView.getMenu().findItem(id);
        // Checking the item marks it without running the item listener, which loads a fragment
        // and advances the ad count.
        if (!menuItem.isChecked()) {
            menuItem.setChecked(true);
        }
    }
}
