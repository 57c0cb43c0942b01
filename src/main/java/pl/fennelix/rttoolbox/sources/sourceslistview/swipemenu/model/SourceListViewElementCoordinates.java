package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model;

/**
 * Offset of a swiped list item, as ItemTouchHelper reports it while drawing.
 */
public class SourceListViewElementCoordinates {
    private float x;
    private float y;

    public SourceListViewElementCoordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
