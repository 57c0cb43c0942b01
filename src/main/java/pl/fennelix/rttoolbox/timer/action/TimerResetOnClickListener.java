/*
 * Handles a click on the timer's reset button. It re-initialises the circular progress bar and
 * copies the model's start time back into its current time. It then shows that time as text and
 * paints the surrounding layout and progress bar white. Only time and colours are rewound; the
 * model's status and its countdown timer are left as they are.
 */
package pl.fennelix.rttoolbox.timer.action;

import android.graphics.Color;
import android.view.View;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.timer.ExpositionTimeParser;
import pl.fennelix.rttoolbox.timer.TimerProgresBarInitializer;
import pl.fennelix.rttoolbox.timer.model.TimerModel;

public class TimerResetOnClickListener implements View.OnClickListener {

    private TimerModel timerModel;

    public TimerResetOnClickListener(TimerModel timerModel) {
        this.timerModel = timerModel;
    }

    @Override
    public void onClick(View view) {
        resetProgressBar(new TimerProgresBarInitializer(timerModel));
        resetValues(timerModel, timerModel.getStartTimeCountInMilliSeconds(), new ExpositionTimeParser());
        resetBackgroundColor(view);
    }

    /**
     * Assumes the clicked view sits two levels below the layout that holds
     * timer_circle_progress_bar; a different nesting would colour another view or not find the
     * bar.
     */
    protected void resetBackgroundColor(View view) {
        ((View) view.getParent().getParent()).setBackgroundColor(Color.WHITE);
        ((View) view.getParent().getParent()).findViewById(R.id.timer_circle_progress_bar).setBackgroundColor(Color.WHITE);
    }

    protected void resetValues(final TimerModel timerModel, long startTimeCountInMilliSeconds, ExpositionTimeParser expositionTimeParser) {
        timerModel.setCurrentTimeInMilliSeconds(startTimeCountInMilliSeconds);
        timerModel.getTextViewTime().setText(expositionTimeParser.formatTime(startTimeCountInMilliSeconds));
    }

    protected void resetProgressBar(TimerProgresBarInitializer timerProgresBarInitializer) {
        timerProgresBarInitializer.initProgressBar();
    }
}
