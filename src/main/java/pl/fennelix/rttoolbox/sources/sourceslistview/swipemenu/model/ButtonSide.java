/*
 * Names the two sides, left and right, on which a swipe menu button can sit.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model;

public enum ButtonSide {
    LEFT,
    RIGHT
}
