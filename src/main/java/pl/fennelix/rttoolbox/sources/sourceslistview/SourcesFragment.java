/*
 * Builds the sources screen. It inflates the layout, wires the add button, reads the saved sources
 * once and shows them in a RecyclerView with swipe handling, shows an alert when there are none,
 * and marks the sources entry in the bottom menu. The single list read from SourcesRepository
 * feeds both the adapter and the empty-list check. One SwipeController serves both the touch
 * helper and the item decoration. Each small package-private helper creates one collaborator, so a
 * subclass in the same package can replace any of them.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.BottomMenuNavigationUpdater;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.sources.addsource.AddSourceButtonListener;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.SourceListViewElementDecorator;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.SwipeController;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SwipeMenuModel;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public class SourcesFragment extends Fragment {
    private FirebaseAnalytics firebaseAnalytics;
    public SourcesFragment(){}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Must run before addSourceListView, which passes this field to the SwipeController; if it
        // ran later, the controller would receive null.
        firebaseAnalytics = createFirebaseAnalytics();
        // The container supplies layout parameters, but attachToRoot is false because the fragment
        // manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_sources, container,false);
        addButtonToView(rootView);
        List<Source> sourcesList = getSourcesList();
        addSourceListView(inflater, rootView, sourcesList);
        setVisibilityForEmptySourcesListAlert(rootView, sourcesList);
        updateMenuSelection(container, new BottomMenuNavigationUpdater());
        return rootView;
    }

    FirebaseAnalytics createFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(getActivity());
    }

    void updateMenuSelection(final ViewGroup container, final BottomMenuNavigationUpdater bottomNavigationUpdater) {
        // Needs a non-null container whose parent is a View; the bottom menu is looked up from
        // that parent, not from rootView.
        View parent = (View) container.getParent();
        bottomNavigationUpdater.updateBottomMenuSelection(parent, R.id.navigation_sources);
    }

    void setVisibilityForEmptySourcesListAlert(final View rootView, final List<Source> sourcesList) {
        View emptyAlert = rootView.findViewById(R.id.empty_sources_list_alert);
        // This only ever shows the alert; for a non-empty list the alert keeps the visibility the
        // layout gives it.
        if(sourcesList.isEmpty()){
            emptyAlert.setVisibility(View.VISIBLE);
        }
    }

    void addSourceListView(
            final LayoutInflater inflater,
            final View rootView,
            final List<Source> sourcesList) {
        RecyclerView recyclerView = rootView.findViewById(R.id.sources_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Settings are read once here, when the view is created, and the same model serves every
        // row the adapter binds.
        recyclerView.setAdapter(new SourceAdapter(getContext(), sourcesList, inflater, new ActivityCalculatorFactory(), getSettingsModel(new SettingsRepository(new SharedPreferencesProvider()))));
        // The same controller instance drives swiping through the touch helper and drawing through
        // the decoration, so both work with one controller object.
        SwipeController swipeController = new SwipeController(rootView, new SwipeMenuModel(), firebaseAnalytics);
        ItemTouchHelper itemTouchHelper = createItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new SourceListViewElementDecorator(swipeController));
    }

    ItemTouchHelper createItemTouchHelper(final SwipeController swipeController) {
        return new ItemTouchHelper(swipeController);
    }

    List<Source> getSourcesList() {
        SourcesRepository sourcesRepository = createResourceRepository();
        return sourcesRepository.readSourcesList();
    }

    SourcesRepository createResourceRepository() {
        return new SourcesRepository(new SharedPreferencesProvider());
    }

    AbstractSettingsModel getSettingsModel(final SettingsRepository settingsRepository) {
        return settingsRepository.readSettingsInputs();
    }

    void addButtonToView(final View rootView) {
        Button button = rootView.findViewById(R.id.add_button);
        button.setOnClickListener(new AddSourceButtonListener(button, new FragmentLoader(getFragmentManager())));
    }


}
