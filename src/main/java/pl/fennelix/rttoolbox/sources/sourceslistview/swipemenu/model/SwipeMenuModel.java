/*
 * Holds the mutable state of one swipe menu: the view holder being swiped, which side's button is
 * showing, a swipe-back flag, the item's x position, and two rectangles for the button and its
 * action area. Every member is a plain getter or setter with no checks, so all callers that share
 * one instance read back exactly what was last stored.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model;

import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuModel {
    private RecyclerView.ViewHolder currentItemViewHolder;
    private ButtonState menuButtonState;
    private boolean swipeBack;
    private float itemXCordinate;
    private RectF swipeMenuButton;
    private RectF swipeMenuButtonActionArea;

    /**
     * Starts with the button hidden. The view holder and both rectangles stay null, the flag stays
     * false and the x position stays 0 until a caller sets them, so readers must allow for those
     * values.
     */
    public SwipeMenuModel() {
        this.menuButtonState = ButtonState.GONE;
    }

    public boolean isSwipeBack() {
        return swipeBack;
    }

    public void setSwipeBack(boolean swipeBack) {
        this.swipeBack = swipeBack;
    }

    public ButtonState getMenuButtonState() {
        return menuButtonState;
    }

    public void setMenuButtonState(ButtonState menuButtonState) {
        this.menuButtonState = menuButtonState;
    }

    public RectF getSwipeMenuButton() {
        return swipeMenuButton;
    }

    public void setSwipeMenuButton(RectF swipeMenuButton) {
        this.swipeMenuButton = swipeMenuButton;
    }

    public RectF getSwipeMenuButtonActionArea() {
        return swipeMenuButtonActionArea;
    }

    public void setSwipeMenuButtonActionArea(RectF swipeMenuButtonActionArea) {
        this.swipeMenuButtonActionArea = swipeMenuButtonActionArea;
    }

    public RecyclerView.ViewHolder getCurrentItemViewHolder() {
        return currentItemViewHolder;
    }

    public void setCurrentItemViewHolder(RecyclerView.ViewHolder currentItemViewHolder) {
        this.currentItemViewHolder = currentItemViewHolder;
    }

    public float getItemXCordinate() {
        return itemXCordinate;
    }

    public void setItemXCordinate(float itemXCordinate) {
        this.itemXCordinate = itemXCordinate;
    }
}
