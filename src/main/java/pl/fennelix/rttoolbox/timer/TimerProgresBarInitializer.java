/*
 * Sets the circular progress bar's range and position in whole seconds from the timer model.
 */
package pl.fennelix.rttoolbox.timer;

import pl.fennelix.rttoolbox.timer.model.TimerModel;

public class TimerProgresBarInitializer {

    private TimerModel timerModel;

    public TimerProgresBarInitializer(TimerModel timerModel){
        this.timerModel = timerModel;
    }

    public void initProgressBar(){
        // The int cast binds before the division; e.g. 90000 ms gives max and progress 90, a full
        // bar.
        timerModel.getProgressBarCircle().setMax((int)timerModel.getStartTimeCountInMilliSeconds()/ExpositionTimeCountDownTimer.THOUSAND);
        timerModel.getProgressBarCircle().setProgress((int)timerModel.getStartTimeCountInMilliSeconds()/ExpositionTimeCountDownTimer.THOUSAND);
    }

    public void updateProgressBar(){
        timerModel.getProgressBarCircle().setMax((int)timerModel.getStartTimeCountInMilliSeconds()/ExpositionTimeCountDownTimer.THOUSAND);
        // Progress follows remaining time, so the bar shrinks as the count goes down.
        timerModel.getProgressBarCircle().setProgress((int)timerModel.getCurrentTimeInMilliSeconds()/ExpositionTimeCountDownTimer.THOUSAND);
    }
}
