/*
 * When a touch on a row ends, decides whether a swipe-menu button has been revealed. On release or
 * cancel it compares the row's horizontal offset with the button width to set the button state in
 * the shared SwipeMenuModel. If a button is showing, it passes its captured drawing arguments and
 * the row's y to swipeController.setTouchDownListener and makes the list items unclickable.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.SwipeController;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SourceListViewElementCoordinates;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SwipeMenuModel;

public class SourceListViewTouchListener implements View.OnTouchListener {

    private SwipeController swipeController;
    private Canvas c;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder viewHolder;
    private SourceListViewElementCoordinates sourceListViewElementCoordinates;
    private int actionState;
    private boolean isCurrentlyActive;

    public SourceListViewTouchListener(
            SwipeController swipeController,
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            SourceListViewElementCoordinates sourceListViewElementCoordinates,
            int actionState,
            boolean isCurrentlyActive) {
        this.swipeController = swipeController;
        this.c = c;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.sourceListViewElementCoordinates = sourceListViewElementCoordinates;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The width is read in pixels on each event, so it follows the current screen density.
        float buttonWidthWithoutPadding = v.getResources().getDimension(R.dimen.list_source_swipe_menu_button_width);
        // swipeBack is rewritten on every event and is true only for ACTION_UP or ACTION_CANCEL,
        // so it stays false during moves.
        getSwipeMenuModel().setSwipeBack(isActionCancelOrUP(event));

        if (getSwipeMenuModel().isSwipeBack()) {
            setButtonState(buttonWidthWithoutPadding);
            // If setButtonState left the state unchanged, for example still GONE after a short
            // swipe, the hand-off is skipped.
            if (getSwipeMenuModel().getMenuButtonState() != ButtonState.GONE) {
                swipeController.setTouchDownListener(
                        c,
                        recyclerView,
                        viewHolder,
                        sourceListViewElementCoordinates.getY(),
                        actionState,
                        isCurrentlyActive);
                swipeController.setItemsClickable(recyclerView, false);
            }
        }
        // Always returns false, so the event is never consumed.
        return false;
    }

    protected boolean isActionCancelOrUP(MotionEvent event) {
        return (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP);
    }

    protected void setButtonState(float buttonWidthWithoutPadding) {
        // With a width of 80 px, an offset of -100 gives RIGHT_VISIBLE and 100 gives LEFT_VISIBLE.
        // Any offset from -80 to 80 leaves the previous state untouched.
        if (sourceListViewElementCoordinates.getX() < -buttonWidthWithoutPadding) {
            getSwipeMenuModel().setMenuButtonState(ButtonState.RIGHT_VISIBLE);
        } else if (sourceListViewElementCoordinates.getX() > buttonWidthWithoutPadding) {
            getSwipeMenuModel().setMenuButtonState(ButtonState.LEFT_VISIBLE);
        }
    }

    protected SwipeMenuModel getSwipeMenuModel() {
        return swipeController.getSwipeMenuModel();
    }
}
