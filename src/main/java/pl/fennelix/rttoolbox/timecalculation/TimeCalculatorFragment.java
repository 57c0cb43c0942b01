/*
 * Builds the time calculator screen. It inflates the layout, loads the saved calculator inputs
 * from shared preferences, and falls back to default inputs when none come back. It then hands the
 * view, model, settings repository and an analytics instance to a section factory that wires up
 * the screen. Last, it marks the radiation item as selected in the bottom menu found through the
 * container's parent. Each dependency is obtained through a small overridable method, so a
 * subclass can substitute its own.
 */
package pl.fennelix.rttoolbox.timecalculation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.BottomMenuNavigationUpdater;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.DefaultTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSectionsFactory;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class TimeCalculatorFragment extends Fragment {

    private FirebaseAnalytics firebaseAnalytics;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View root=inflater.inflate(R.layout.fragment_time_calculator, container, false);

        //tworzenie okna Analytic
        firebaseAnalytics = createFirebaseAnalytics();

        // Utworz model kalkulatora czasu
        TimeCalculatorRepository timeCalculatorRepository =  new TimeCalculatorRepository(new SharedPreferencesProvider());
        AbstractTimeCalculatorModel timeCalculatorModel = getTimeCalculatorModel(timeCalculatorRepository);
        // When the repository yields null, the default model supplies D5 film, target density 2.5
        // and factor 1.
        if (timeCalculatorModel == null) {
            timeCalculatorModel = new DefaultTimeCalculatorModel();
        }
        TimeCalculatorSectionsFactory factory = createTimeCalucuatorSectionsFactory();
        SettingsRepository settingsRepository =  new SettingsRepository(new SharedPreferencesProvider());
        factory.createSections(root,timeCalculatorModel, settingsRepository, firebaseAnalytics);

        // container must be non-null here, since its parent is read below.
        updateMenuSelection(container, new BottomMenuNavigationUpdater());

        return root;
    }

    FirebaseAnalytics createFirebaseAnalytics() {
        // getActivity() supplies the context, so this needs an attached fragment, as is the case
        // during onCreateView.
        return FirebaseAnalytics.getInstance(getActivity());
    }

    void updateMenuSelection(ViewGroup container, BottomMenuNavigationUpdater updater) {
        // The cast requires the container's parent to be a View. That parent is the view the
        // updater searches for the bottom menu.
        View parent = (View) container.getParent();
        updater.updateBottomMenuSelection(parent, R.id.navigation_radiation);
    }

    public TimeCalculatorSectionsFactory createTimeCalucuatorSectionsFactory() {
        return new TimeCalculatorSectionsFactory();
    }

    AbstractTimeCalculatorModel getTimeCalculatorModel(TimeCalculatorRepository timeCalculatorRepository) {
        return timeCalculatorRepository.readTimeCalculatorInputs();
    }
}
