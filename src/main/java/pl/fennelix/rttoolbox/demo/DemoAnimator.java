/*
 * Animates the welcome screen when run on the main thread: from Android N on it fades the logo
 * text in over 3000 ms while the sign turns 180 degrees and slides down; on older versions the
 * logo appears at once and the sign is placed without motion. Both paths measure the display and
 * take the sign's offset from getHeight.
 */
package pl.fennelix.rttoolbox.demo;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import pl.fennelix.rttoolbox.R;

public class DemoAnimator extends Animation implements Runnable {
    private static final int ROTATION = 180;
    private static final int DURATION = 3000;
    private AppCompatActivity appCompatActivity;
    private static final int HALF_DIVIDER = 2;
    private static final float TEXT_ALPHA_START = 0.0f;
    private static final float TEXT_ALPHA_STOP = 1f;
    private static final int SIGN_MARGIN = 130;

    public DemoAnimator(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public void run() {
        int version = getInitSdk();
        if (version >= Build.VERSION_CODES.N) {
            performWelcomeAnimation();
        } else {
            performShowLogo();
        }
    }

    int getInitSdk() {
        return Build.VERSION.SDK_INT;
    }

    void performShowLogo() {
        final ImageView sign = appCompatActivity.findViewById(R.id.sign);
        ImageView logo = appCompatActivity.findViewById(R.id.logoText);
        logo.setAlpha(TEXT_ALPHA_STOP);
        Display display = appCompatActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Places the sign three logo heights above the animated end point; e.g. on a 1920 px
        // display with a 100 px logo, 830 - 300 = 530 px.
        sign.setTranslationY(getHeight(size) - logo.getDrawable().getIntrinsicHeight() * 3);
    }

    void performWelcomeAnimation() {
        final ImageView sign = appCompatActivity.findViewById(R.id.sign);
        ImageView logo = appCompatActivity.findViewById(R.id.logoText);
        logo.setAlpha(TEXT_ALPHA_START);
        logo.animate().alpha(TEXT_ALPHA_STOP).setDuration(DURATION);
        Display display = appCompatActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        animateSign(sign, getHeight(size));
    }

    void animateSign(final ImageView sign, int height) {
        sign.animate().rotation(ROTATION).translationYBy(height).setDuration(DURATION);
    }

    int getHeight(Point size) {
        // Half the display height less a 130 px margin, with integer division: a display 1920 px
        // high gives 960 - 130 = 830.
        return size.y / HALF_DIVIDER - SIGN_MARGIN;
    }
}
