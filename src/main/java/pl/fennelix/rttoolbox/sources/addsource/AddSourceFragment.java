/*
 * Builds the add-or-edit source screen. onCreateView inflates the layout and makes the first
 * bottom-navigation item non-checkable. It creates one helper per form section (name, activity,
 * type, load date, save area) and runs each section's setup. If a Source arrives in the arguments
 * under SOURCE_KEY, its values are then copied into the inputs. Whether a Source came in decides
 * the mode handed to the save area: none means saving a new source, one means editing the passed
 * source. Every helper comes from a protected factory method.
 */
package pl.fennelix.rttoolbox.sources.addsource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.sources.activity.SourceActivity;
import pl.fennelix.rttoolbox.sources.date.SourceLoadDate;
import pl.fennelix.rttoolbox.sources.name.SourceName;
import pl.fennelix.rttoolbox.sources.savesource.SaveSourceArea;
import pl.fennelix.rttoolbox.sources.type.SourceType;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class AddSourceFragment extends Fragment {
    private SourceName sourceName;
    private SourceActivity sourceActivity;
    private SourceType sourceType;
    private SourceLoadDate sourceLoadDate;
    private SaveSourceArea saveSourceArea;
    private Source source;
    /**
     * Argument key. A caller puts a Serializable Source under it to open this screen filled with
     * that source.
     */
    public static final String SOURCE_KEY = "source";
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Position of the bottom navigation menu item that is made non-checkable while this screen is
     * built.
     */
    private static final int SOURCE_BOTTOM_MENU_INDEX = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created first because createSaveSourceArea passes this instance to SaveSourceArea;
        // before this line the field is null.
        firebaseAnalytics = createFirebaseAnalytics();
        View rootView = inflater.inflate(R.layout.fragment_add_source, container, false);
        // Casting the inflater's context requires the host to be an AppCompatActivity whose layout
        // contains R.id.navigationView.
        removeSelectionInBottomNavigationVIew((AppCompatActivity) inflater.getContext());
        this.sourceName = createSourceName(rootView);
        this.sourceActivity = createSourceActivity(rootView);
        this.sourceType = createSourceType(rootView);
        this.sourceLoadDate = createSourceLoadDate(rootView);
        this.saveSourceArea = createSaveSourceArea(rootView);
        // Section setup runs before fillSourceFragmentInputs, so a passed source's values are
        // written after each section's own initialisation.
        createAddSourceFragment();
        fillSourceFragmentInputs(getArguments());
        // This must follow fillSourceFragmentInputs, the only place where the source field is
        // assigned.
        boolean isNewSource = setFlagForSaveAction(source);
        saveSourceArea.setOnClickListener(isNewSource, source);
        return rootView;
    }

    FirebaseAnalytics createFirebaseAnalytics(){
        return FirebaseAnalytics.getInstance(getActivity());
    }

    protected void fillSourceFragmentInputs(Bundle args) {
        // With no arguments, source keeps its current value, which is null on first creation, and
        // the inputs are left as set up.
        if (args != null) {
            source = (Source) args.getSerializable(SOURCE_KEY);

        }
        // A Bundle that holds no Source under the key also leaves source null, so nothing is
        // filled.
        if (source != null) {
            AddSourceFragmentInputsProvider addSourceFragmentInputsProvider = createAddSourceInputsProvider(source);
            addSourceFragmentInputsProvider.setFragmentInputs();
        }


    }

    protected AddSourceFragmentInputsProvider createAddSourceInputsProvider(Source source) {
        return new AddSourceFragmentInputsProvider(source,
                sourceName, sourceActivity, sourceType, sourceLoadDate, saveSourceArea, getContext());
    }

    protected SourceName createSourceName(View rootView) {
        return new SourceName(rootView);
    }

    protected SourceActivity createSourceActivity(View rootView) {
        // This makes its own SettingsRepository. AddSourceFragmentInputsProvider makes another,
        // and both are built over a new SharedPreferencesProvider.
        return new SourceActivity(new SettingsRepository(new SharedPreferencesProvider()), rootView.findViewById(R.id.layout_add_activity_in_load_day));
    }

    protected SourceType createSourceType(View rootView) {
        return new SourceType(rootView);
    }

    protected SourceLoadDate createSourceLoadDate(View rootView) {
        return new SourceLoadDate(rootView);
    }

    protected SaveSourceArea createSaveSourceArea(View rootView) {
        return new SaveSourceArea(rootView, firebaseAnalytics);
    }

    protected void createAddSourceFragment() {
        saveSourceArea.createSaveSourceArea();
        sourceName.createSourceNameSection();
        sourceLoadDate.createSourceLoadDateSection();
        sourceType.createSourceTypeSection();
        sourceActivity.createSourceActivitySection();
    }

    protected void removeSelectionInBottomNavigationVIew(AppCompatActivity context) {
        BottomNavigationView bottomNavigationView = context.findViewById(R.id.navigationView);
        Menu menu = bottomNavigationView.getMenu();
        // With setCheckable(false), this item is not shown as the checked tab while the add-source
        // screen is open.
        MenuItem menuItem = menu.getItem(SOURCE_BOTTOM_MENU_INDEX);
        menuItem.setCheckable(false);
    }

    protected boolean setFlagForSaveAction(Source source) {
        // Returns true when no Source was passed, so the save area treats the form as a new
        // source; false means the passed source is being edited.
        return source == null;
    }
}
