/*
 * Keeps an open swipe menu painted under its row when no swipe is being drawn. On each
 * RecyclerView draw pass, it takes the shared SwipeMenuModel from the SwipeController and asks the
 * controller to repaint the button at the item offset stored in that model.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.ButtonState;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.model.SwipeMenuModel;

public class SourceListViewElementDecorator extends RecyclerView.ItemDecoration {

    private SwipeController swipeController;

    public SourceListViewElementDecorator(SwipeController swipeController) {
        this.swipeController = swipeController;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        SwipeMenuModel swipeMenuModel = swipeController.getSwipeMenuModel();
        // Both checks matter: the controller dereferences the current view holder's itemView, and
        // with the state GONE there is no menu to keep on screen.
        if(swipeMenuModel.getCurrentItemViewHolder() != null && swipeMenuModel.getMenuButtonState() != ButtonState.GONE) {
            swipeController.drawSwipeMenuButton(c, swipeMenuModel.getItemXCordinate(), new SwipeMenuButtonsDrawer(), new SwipeMenuButtonActionAreaFactory());
        }
    }
}
