/*
 * Flashes the timer screen by switching the root view, the timer layout and the progress bar
 * between blue and red.
 */
package pl.fennelix.rttoolbox.timer.player;

import android.graphics.Color;
import android.view.View;

import pl.fennelix.rttoolbox.R;

public class AlertVisualPlayer {

    private View view;
    private int color;

    public AlertVisualPlayer(View view, int color) {
        this.view = view;
        this.color = color;
    }

    /**
     * Any current colour other than blue switches to blue, so starting from red it alternates
     * blue, red, blue; colorTimerElements records the new colour for the next call.
     */
    public void changeBackgroundColors() {
        if(color == Color.BLUE) {
            colorTimerElements(Color.RED);
        } else {
            colorTimerElements(Color.BLUE);
        }
    }

    protected void colorTimerElements(int newBackgroundColor) {
        view.findViewById(R.id.timer_circle_progress_bar).setBackgroundColor(newBackgroundColor);
        view.findViewById(R.id.timer_layout).setBackgroundColor(newBackgroundColor);
        view.setBackgroundColor(newBackgroundColor);
        setColor(newBackgroundColor);
        view.invalidate();
    }

    public void setColor(int color) {
        this.color = color;
    }
}
