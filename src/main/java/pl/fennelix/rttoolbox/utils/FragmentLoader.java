package pl.fennelix.rttoolbox.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pl.fennelix.rttoolbox.R;

/**
 * Shows a fragment in the main window's container. Each change goes on the back stack, so back
 * steps to the screen before.
 */
public class FragmentLoader {

    private FragmentManager fragmentManager;

    public FragmentLoader(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void loadFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
