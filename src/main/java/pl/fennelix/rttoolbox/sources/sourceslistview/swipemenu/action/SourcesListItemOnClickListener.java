/*
 * Handles a row click only by writing a debug log line, tagged DEBUG, naming the clicked view.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.util.Log;
import android.view.View;

public class SourcesListItemOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Log.d("DEBUG", "Element click" + v);

    }
}
