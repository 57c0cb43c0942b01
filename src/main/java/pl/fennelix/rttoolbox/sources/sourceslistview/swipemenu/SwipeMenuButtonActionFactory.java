/*
 * Maps a touch event to the action of the swipe menu button under it. The event's coordinates are
 * tested against the action area stored in the shared SwipeMenuModel. The button state then picks
 * LeftButtonAction or RightButtonAction. Each action gets a new SourcesRepository backed by
 * SharedPreferencesProvider, and the right action also gets a FragmentLoader on the activity's
 * support fragment manager.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.LeftButtonAction;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.RightButtonAction;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.SwipeButtonAction;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SwipeMenuModel;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class SwipeMenuButtonActionFactory {

    private SwipeMenuModel swipeMenuModel;
    private AppCompatActivity context;
    private FirebaseAnalytics firebaseAnalytics;

    public SwipeMenuButtonActionFactory(SwipeMenuModel swipeMenuModel,
                                        AppCompatActivity context,
                                        FirebaseAnalytics firebaseAnalytics) {
        this.swipeMenuModel = swipeMenuModel;
        this.context = context;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public SwipeButtonAction createSwipeMenuAction(MotionEvent e) {
        // The null check is on the button rectangle, and contains is then called on the separately
        // stored action area.
        if (swipeMenuModel.getSwipeMenuButton() != null &&
                swipeMenuModel.getSwipeMenuButtonActionArea().contains(e.getX(), e.getY())) {
                if(swipeMenuModel.getMenuButtonState() == ButtonState.LEFT_VISIBLE) {
                    return new LeftButtonAction(new SourcesRepository(new SharedPreferencesProvider()), firebaseAnalytics);
                } else if (swipeMenuModel.getMenuButtonState() == ButtonState.RIGHT_VISIBLE) {
                    return new RightButtonAction(new SourcesRepository(new SharedPreferencesProvider()),
                            new FragmentLoader(context.getSupportFragmentManager()));
                }
            }
        // Null means the touch missed the action area or no button is visible, so callers must
        // handle a null action.
        return null;
    }

}
