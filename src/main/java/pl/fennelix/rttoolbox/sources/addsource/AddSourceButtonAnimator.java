/*
 * Rotates the add button a quarter turn once. AddSourceButtonListener posts it as a Runnable to
 * the main thread.
 */
package pl.fennelix.rttoolbox.sources.addsource;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;

public class AddSourceButtonAnimator implements Runnable {
    private Button addButton;

    private static final int DURATION = 300;
    private static final int FROM_DEGREES = 0;
    private static final int TO_DEGREES = 90;

    /**
     * These pivot values are fractions of the button's own width and height. At 0.5 and 0.5, the
     * button spins around its center.
     */
    private static final float PIVOT_X_VALUE = 0.5f;
    private static final float PIVOT_Y_VALUE = 0.5f;

    public AddSourceButtonAnimator(Button addButton) {
        this.addButton = addButton;
    }

    @Override
    public void run() {
        RotateAnimation rotateAnimation = createRotateAnimation();
        // The 300 ms animation finishes before AddSourceButtonListener loads the next screen at
        // 400 ms. Since fillAfter is not set, the button snaps back to 0 degrees afterwards.
        rotateAnimation.setDuration(DURATION);
        addButton.startAnimation(rotateAnimation);
    }

    protected RotateAnimation createRotateAnimation() {
        return new RotateAnimation(FROM_DEGREES, TO_DEGREES,
                Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE, Animation.RELATIVE_TO_SELF, PIVOT_Y_VALUE);
    }
}
