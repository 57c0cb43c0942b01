/*
 * Holds the state shared by the timer's click listeners: the full and remaining durations in
 * milliseconds, whether the countdown runs, the views they update and the CountDownTimer in use.
 * It has no logic of its own. The start/stop listener switches the status and replaces the timer,
 * and the reset listener copies the start time into the current time.
 */
package pl.fennelix.rttoolbox.timer.model;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TimerModel {

    /**
     * Full duration; reset copies it into the current time and shows it as text.
     */
    private long startTimeCountInMilliSeconds;
    /**
     * Remaining time; each start builds its countdown timer from this value.
     */
    private long currentTimeInMilliSeconds;
    /**
     * Begins as STOPPED, so the first click on start/stop takes the start branch.
     */
    private TimerStatus timerStatus = TimerStatus.STOPPED;
    private ProgressBar progressBarCircle;
    private TextView textViewTime;
    private ImageView imageViewReset;
    private ImageView imageViewStartStop;
    /**
     * Replaced on every start; the start/stop listener casts it to ExpositionTimeCountDownTimer.
     */
    private CountDownTimer countDownTimer;

    public long getStartTimeCountInMilliSeconds() {
        return startTimeCountInMilliSeconds;
    }

    public void setStartTimeCountInMilliSeconds(long startTimeCountInMilliSeconds) {
        this.startTimeCountInMilliSeconds = startTimeCountInMilliSeconds;
    }

    public long getCurrentTimeInMilliSeconds() {
        return currentTimeInMilliSeconds;
    }

    public void setCurrentTimeInMilliSeconds(long currentTimeInMilliSeconds) {
        this.currentTimeInMilliSeconds = currentTimeInMilliSeconds;
    }

    public TimerStatus getTimerStatus() {
        return timerStatus;
    }

    public void setTimerStatus(TimerStatus timerStatus) {
        this.timerStatus = timerStatus;
    }

    public ProgressBar getProgressBarCircle() {
        return progressBarCircle;
    }

    public void setProgressBarCircle(ProgressBar progressBarCircle) {
        this.progressBarCircle = progressBarCircle;
    }

    public TextView getTextViewTime() {
        return textViewTime;
    }

    public void setTextViewTime(TextView textViewTime) {
        this.textViewTime = textViewTime;
    }

    public ImageView getImageViewReset() {
        return imageViewReset;
    }

    public void setImageViewReset(ImageView imageViewReset) {
        this.imageViewReset = imageViewReset;
    }

    public ImageView getImageViewStartStop() {
        return imageViewStartStop;
    }

    public void setImageViewStartStop(ImageView imageViewStartStop) {
        this.imageViewStartStop = imageViewStartStop;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }
}
