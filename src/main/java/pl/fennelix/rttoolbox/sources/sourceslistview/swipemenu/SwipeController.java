/*
 * Turns horizontal swipes on RecyclerView rows into a swipe menu that reveals a button on the left
 * or right of the row. ItemTouchHelper calls onChildDraw during a swipe. There the controller
 * records the view holder in the shared SwipeMenuModel, paints the button under the row and moves
 * the row. While the menu state is GONE, it installs SourceListViewTouchListener on the
 * RecyclerView. The public setTouch*Listener methods swap in down and up listeners, so touch
 * handling moves through those listener objects in turn. The model holds the button rectangle, its
 * hit area, the clamped item offset and the swipe-back flag, and the decorator and action factory
 * read them later.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.SourceListViewDownListener;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.SourceListViewTouchListener;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.SourceListViewUpListener;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SourceListViewElementCoordinates;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SwipeMenuModel;

public class SwipeController extends ItemTouchHelper.Callback {
    private SwipeMenuModel swipeMenuModel;
    private View view;
    private FirebaseAnalytics firebaseAnalytics;

    public SwipeController(View view, SwipeMenuModel swipeMenuModel, FirebaseAnalytics firebaseAnalytics) {
        this.view = view;
        this.swipeMenuModel = swipeMenuModel;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are zero and swipe flags allow left and right, so rows can be swiped but
        // never dragged.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // ItemTouchHelper takes its allowed swipe directions from this result. Returning 0 while
        // the swipe-back flag is set means no direction counts, so a released row is not swiped
        // away. The flag is then left set only while a menu button is visible.
        if (swipeMenuModel.isSwipeBack()) {
            swipeMenuModel.setSwipeBack(swipeMenuModel.getMenuButtonState() != ButtonState.GONE);
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Stored before drawing because drawSwipeMenuButton reads the itemView from the model's
        // current view holder.
        swipeMenuModel.setCurrentItemViewHolder(viewHolder);
        // Painted before superOnChildDraw moves the row, so the row is drawn over the button.
        drawSwipeMenuButton(c, dX, new SwipeMenuButtonsDrawer(), new SwipeMenuButtonActionAreaFactory());
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (swipeMenuModel.getMenuButtonState() != ButtonState.GONE) {
                // Keeps the row pushed out at least one button width while the menu is open, and
                // the decorator reuses this offset.
                dX = setItemXCoordinateForButtonState(dX, view);
                swipeMenuModel.setItemXCordinate(dX);
                superOnChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // Replaces whatever touch listener the RecyclerView had, because a View keeps only
                // one OnTouchListener.
                recyclerView.setOnTouchListener(new SourceListViewTouchListener(this, c, recyclerView, viewHolder,
                        new SourceListViewElementCoordinates(dX, dY), actionState, isCurrentlyActive));
            }
        }
        // With no menu open, the row follows the raw dX. When a button is visible, the row was
        // already drawn above with the clamped offset.
        if (swipeMenuModel.getMenuButtonState() == ButtonState.GONE) {
            superOnChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public void drawSwipeMenuButton(Canvas c, float dX, SwipeMenuButtonsDrawer swipeMenuButtonsDrawer,
                                    SwipeMenuButtonActionAreaFactory swipeMenuButtonActionAreaFactory) {
        // The drawer returns null when dX is 0 and the state is GONE. The null is stored, and
        // createActionArea returns null for GONE without reading it.
        RectF swipeMenuButton = swipeMenuButtonsDrawer.drawButton(c, dX, swipeMenuModel.getMenuButtonState(), swipeMenuModel.getCurrentItemViewHolder().itemView);
        swipeMenuModel.setSwipeMenuButton(swipeMenuButton);
        // The hit area is computed from the button just painted, so touch tests in
        // SwipeMenuButtonActionFactory match what is on screen.
        RectF actionArea = swipeMenuButtonActionAreaFactory.createButtonActionArea(swipeMenuButton, c, swipeMenuModel.getMenuButtonState());
        swipeMenuModel.setSwipeMenuButtonActionArea(actionArea);
    }

    /**
     * Wraps the superclass call in its own method so a test can stub the real drawing and
     * translation of the row.
     */
    @VisibleForTesting
    public void superOnChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    protected float setItemXCoordinateForButtonState(float dX, View view) {
        // Example with a 200px button width: LEFT_VISIBLE turns dX 50 into 200 and leaves 300 as
        // is. RIGHT_VISIBLE turns -50 into -200. GONE returns dX unchanged.
        float buttonSize = view.getResources().getDimension(R.dimen.list_source_swipe_menu_button_width);
        if (swipeMenuModel.getMenuButtonState() == ButtonState.LEFT_VISIBLE) {
            dX = Math.max(dX, buttonSize);
        }
        if (swipeMenuModel.getMenuButtonState() == ButtonState.RIGHT_VISIBLE) {
            dX = Math.min(dX, -buttonSize);
        }
        return dX;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        // Returning false means no drag move is ever accepted.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * Installs the down listener in place of the current touch listener, passing the draw
     * arguments it needs to redraw the row.
     */
    public void setTouchDownListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new SourceListViewDownListener(this, c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive));

    }

    public void setTouchUpListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        // Like setTouchDownListener, but the up listener also receives the FirebaseAnalytics
        // instance.
        recyclerView.setOnTouchListener(new SourceListViewUpListener(this, c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive, firebaseAnalytics));
    }

    public void setItemsClickable(RecyclerView recyclerView, boolean clickable) {
        // Covers only the child views currently attached to the RecyclerView, not rows that are
        // scrolled off screen.
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setClickable(clickable);
        }
    }

    public SwipeMenuModel getSwipeMenuModel() {
        return swipeMenuModel;
    }

}
