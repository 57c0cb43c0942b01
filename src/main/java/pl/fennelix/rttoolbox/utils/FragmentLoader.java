package pl.fennelix.rttoolbox.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pl.fennelix.rttoolbox.R;

/**
 * Shows a fragment in the main window's container. The first screen, shown in the empty container,
 * goes on no back stack, so back there never empties the container; each later change does, so
 * back steps to the screen before.
 */
public class FragmentLoader {

    private FragmentManager fragmentManager;

    public FragmentLoader(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment);
        if (fragmentManager.findFragmentById(R.id.frame_container) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
