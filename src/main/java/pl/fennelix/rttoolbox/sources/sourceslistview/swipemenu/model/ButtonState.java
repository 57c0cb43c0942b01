/*
 * Records whether the swipe menu button is hidden or shown, and on which side.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model;

public enum ButtonState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
