/*
 * Finishes a swipe-menu gesture on release. It redraws the row through
 * swipeController.superOnChildDraw with 0 and the y captured at construction. It then asks a
 * SwipeMenuButtonActionFactory built from the shared SwipeMenuModel for the action matching the
 * release event and runs it for the row's adapter position. Finally it resets the button state to
 * GONE.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.SwipeController;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.SwipeMenuButtonActionFactory;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SwipeMenuModel;

public class SourceListViewUpListener implements View.OnTouchListener {
    private SwipeController swipeController;
    private Canvas c;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder viewHolder;
    private float primitiveElementY;
    private int actionState;
    private boolean isCurrentlyActive;
    private FirebaseAnalytics firebaseAnalytics;

    public SourceListViewUpListener(
            SwipeController swipeController,
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float primitiveElementY,
            int actionState,
            boolean isCurrentlyActive,
            FirebaseAnalytics firebaseAnalytics) {
        this.swipeController = swipeController;
        this.c = c;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.primitiveElementY = primitiveElementY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            swipeController.superOnChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    0,
                    primitiveElementY,
                    actionState,
                    isCurrentlyActive);

            // The factory receives the model before the reset below, so it still sees the revealed
            // button state. getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the
            // holder is no longer bound.
            executeActionForSwipeMenuButtons(event, v, viewHolder.getAdapterPosition(), new SwipeMenuButtonActionFactory(
                    getSwipeMenuModel(), (AppCompatActivity) v.getContext(), firebaseAnalytics));
            // Resetting to GONE makes the next swipe start with no revealed button.
            getSwipeMenuModel().setMenuButtonState(ButtonState.GONE);
        }

        // Returns false for every event, leaving it unconsumed.
        return false;
    }

    protected void executeActionForSwipeMenuButtons(MotionEvent event, View view, int position, SwipeMenuButtonActionFactory actionFactory) {
        SwipeButtonAction swipeButtonAction = actionFactory.createSwipeMenuAction(event);
        // A null action means the release matched no button; the row is still redrawn and the
        // state still reset.
        if (swipeButtonAction != null) {
            swipeButtonAction.execute(view, position, event);
        }
    }

    protected SwipeMenuModel getSwipeMenuModel() {
        return swipeController.getSwipeMenuModel();
    }

}
