/*
 * Computes and returns the touch-sensitive part of a swipe menu button: a strip one button width
 * wide at the side that is open. The strip is drawn on the canvas with fully transparent paint, so
 * nothing visible changes, and the rectangle is returned for the controller to store.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.VisibleForTesting;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;
import pl.fennelix.rttoolbox.utils.GlobalApplication;

public class SwipeMenuButtonActionAreaFactory {

    public RectF createButtonActionArea(RectF swipeMenuButton, Canvas c, ButtonState menuButtonState) {
        Paint paint = new Paint();
        // Alpha 0 makes the drawRect below leave the button's pixels unchanged.
        setAlphaOnPaint(paint);
        RectF actionArea = createActionArea(swipeMenuButton, menuButtonState);
        drawActionAreaOnButton(c, actionArea, paint);
        return actionArea;
    }

    @VisibleForTesting
    protected RectF createActionArea(RectF swipeMenuButton, ButtonState menuButtonState) {
        // Stays null for GONE. Example: a button spanning 8..1072 with a 200px width gives 8..208
        // for LEFT_VISIBLE and 872..1072 for RIGHT_VISIBLE, with the button's top and bottom.
        RectF actionArea = null;
        if (menuButtonState == ButtonState.LEFT_VISIBLE) {
            actionArea = new RectF(swipeMenuButton.left, swipeMenuButton.top,
                    swipeMenuButton.left + getButtonSize(), swipeMenuButton.bottom);
        } else if (menuButtonState == ButtonState.RIGHT_VISIBLE) {
            actionArea = new RectF(swipeMenuButton.right - getButtonSize(), swipeMenuButton.top,
                    swipeMenuButton.right, swipeMenuButton.bottom);
        }
        return actionArea;
    }

    @VisibleForTesting
    protected void drawActionAreaOnButton(Canvas c, RectF actionArea, Paint paint) {
        if(actionArea != null) {
            c.drawRect(actionArea, paint);
        }
    }

    @VisibleForTesting
    protected Paint setAlphaOnPaint(Paint paint) {
        paint.setAlpha(0);
        return paint;
    }

    @VisibleForTesting
    protected float getButtonSize() {
        // Reads the same dimension as the controller's offset clamp, but through the global
        // application context rather than a view.
        return GlobalApplication.getAppContext().getResources().getDimension(R.dimen.list_source_swipe_menu_button_width);
    }
}
