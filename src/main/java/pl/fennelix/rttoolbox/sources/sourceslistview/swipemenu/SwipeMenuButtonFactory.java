/*
 * Paints one swipe menu button behind a list row and returns its rectangle. createButton picks red
 * paint for the left side and blue for the right. prepareButton fills the row's bounds inset by
 * the card margin, then drawIcons centres a side-specific bitmap in the button-width strip at that
 * side. Resources and bitmap loading are behind protected methods so tests can replace them.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonSide;

public class SwipeMenuButtonFactory {

    public RectF createButton(View itemView, Canvas c, ButtonSide side) {
        // The same margin insets all four sides, so the button lines up with the row's card.
        float cardMargin = getResources(itemView).getDimension(R.dimen.list_source_cart_view_margin);
        Paint p = new Paint();
        RectF button;
        if (side.equals(ButtonSide.LEFT)) {
            p.setColor(Color.RED);
            button = prepareButton(itemView, c, cardMargin, p, side);
        } else {
            p.setColor(Color.BLUE);
            button = prepareButton(itemView, c, cardMargin, p, side);
        }
        return button;
    }

    protected RectF prepareButton(View itemView, Canvas c, float cardMargin, Paint p, ButtonSide side) {
        // Example: a row at 0..1080 by 100..300 with an 8px margin gives a button of 8,108 to
        // 1072,292.
        RectF button = new RectF(itemView.getLeft() + cardMargin,
                itemView.getTop() + cardMargin,
                itemView.getRight() - cardMargin,
                itemView.getBottom() - cardMargin);
        c.drawRect(button, p);
        drawIcons(itemView, c, button, p, side);
        return button;
    }

    @VisibleForTesting
    protected void drawIcons(View itemView, Canvas c, RectF button, Paint p, ButtonSide side) {
        Resources resources = getResources(itemView);
        float buttonWidth = resources.getDimension(R.dimen.list_source_swipe_menu_button_width);
        // Uses the row's height rather than the button's, so the icon's vertical position ignores
        // the margin inset.
        double halfElementHeight = (itemView.getBottom() - itemView.getTop()) / 2.0;
        int centerIcon = (int) resources.getDimension(R.dimen.list_source_swipe_menu_button_icon_dimension_factor);
        Bitmap icon;
        double x;
        if (side == ButtonSide.LEFT) {
            icon = getIconFromResources(resources, R.drawable.delete_icon_white_mini);
            // Example: button.left 8, width 200 and icon width 48 give x = 8 + 100 - 24 = 84, the
            // centre of the left strip.
            x = button.left + buttonWidth / 2.0 - icon.getWidth() / 2.0;
        } else {
            icon = getIconFromResources(resources, R.drawable.edit_icon_white_mini);
            // Mirrors the left formula from the right edge, then shifts the icon by centerIcon.
            x = button.right - buttonWidth / 2.0 - icon.getWidth() / 2.0 + centerIcon;
        }
        // The bitmap is decoded from resources on every draw call.
        double y = button.top + halfElementHeight - icon.getHeight() / 2.0 - centerIcon;
        c.drawBitmap(icon, (float) x, (float) y, p);
    }

    @VisibleForTesting
    protected Bitmap getIconFromResources(Resources resources, int drawableId) {
        return BitmapFactory.decodeResource(resources, drawableId);
    }

    @VisibleForTesting
    protected Resources getResources(View itemView) {
        return itemView.getContext().getResources();
    }
}
