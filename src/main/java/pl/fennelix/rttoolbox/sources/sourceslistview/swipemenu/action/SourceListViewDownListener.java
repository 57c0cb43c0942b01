/*
 * Passes the swipe-menu gesture on to its next stage. When a finger touches down, it hands the
 * drawing arguments captured at construction, unchanged, to swipeController.setTouchUpListener.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.SwipeController;

public class SourceListViewDownListener implements View.OnTouchListener {
    private SwipeController swipeController;
    private Canvas c;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder viewHolder;
    /**
     * The row's vertical position recorded when this listener was created; it is forwarded as is.
     */
    private float primitiveElementY;
    private int actionState;
    private boolean isCurrentlyActive;

    public SourceListViewDownListener(
            SwipeController swipeController,
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float primitiveElementY,
            int actionState,
            boolean isCurrentlyActive) {
        this.swipeController = swipeController;
        this.c = c;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.primitiveElementY = primitiveElementY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is acted on; moves, releases and cancels pass through with no effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            swipeController.setTouchUpListener(
                    c,
                    recyclerView,
                    viewHolder,
                    primitiveElementY,
                    actionState,
                    isCurrentlyActive);
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs.
        return false;
    }
}
