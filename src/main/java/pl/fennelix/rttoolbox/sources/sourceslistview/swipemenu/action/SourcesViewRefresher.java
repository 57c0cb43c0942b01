/*
 * Refreshes the sources list by loading a new SourcesFragment through a FragmentLoader built on
 * the activity's support FragmentManager. createFragmentLoader is protected, so subclasses can
 * supply another loader.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import androidx.appcompat.app.AppCompatActivity;

import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.utils.FragmentLoader;

public class SourcesViewRefresher {
    protected void refreshSourcesListView(AppCompatActivity context) {
            createFragmentLoader(context).loadFragment(new SourcesFragment());
    }

    protected FragmentLoader createFragmentLoader(AppCompatActivity context) {
        return new FragmentLoader(context.getSupportFragmentManager());
    }

}
