/*
 * Decides which side's swipe menu button to paint and delegates the painting to a
 * SwipeMenuButtonFactory. The factory comes from a protected method so tests can supply their own.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonSide;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;

public class SwipeMenuButtonsDrawer {

    public SwipeMenuButtonsDrawer() {
    }

    protected RectF drawButton(Canvas c, float dX, ButtonState menuButtonState, View itemView) {
        // The left branch is checked first, so LEFT_VISIBLE draws the left button even when dX is
        // negative.
        if (dX > 0 || menuButtonState == ButtonState.LEFT_VISIBLE) {
            return createSwipeMenuFactory().createButton(itemView, c, ButtonSide.LEFT);
        } else if (dX < 0 || menuButtonState == ButtonState.RIGHT_VISIBLE) {
            return createSwipeMenuFactory().createButton(itemView, c, ButtonSide.RIGHT);
        }
        // Null only when dX is 0 and the state is neither LEFT_VISIBLE nor RIGHT_VISIBLE.
        return null;
    }

    @VisibleForTesting
    protected SwipeMenuButtonFactory createSwipeMenuFactory() {
        return new SwipeMenuButtonFactory();
    }

}
