/*
 * Action run for a swipe-menu button, given the view, row index and event.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.view.MotionEvent;
import android.view.View;

public interface SwipeButtonAction {
    void execute(View view, int elementIndex, MotionEvent event);
}
