/*
 * The two states the start/stop listener switches between on each click.
 */
package pl.fennelix.rttoolbox.timer.model;

public enum TimerStatus {
    STARTED,
    STOPPED
}
