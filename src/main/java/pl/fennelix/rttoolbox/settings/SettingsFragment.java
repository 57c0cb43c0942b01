/*
 * Inflates the settings layout and passes its root, with the activity's analytics instance, to the
 * section factory, which wires every settings section. It then marks the settings item in the
 * bottom menu.
 */
package pl.fennelix.rttoolbox.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.BottomMenuNavigationUpdater;
import pl.fennelix.rttoolbox.settings.sections.SettingsSectionFactory;

/**
 * Settings screen: builds each settings section on its layout and marks the settings item in the
 * bottom menu.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        new SettingsSectionFactory().createSections(root, FirebaseAnalytics.getInstance(getActivity()));
        // The bottom menu is found from the container's parent, so the container must already be
        // attached to a parent view.
        View parent = (View) container.getParent();
        new BottomMenuNavigationUpdater().updateBottomMenuSelection(parent, R.id.navigation_settings);
        return root;
    }
}
