/*
 * Holds one row of the sources list and hands out its image and text views.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.fennelix.rttoolbox.R;

class SourceViewHolder extends RecyclerView.ViewHolder {

    public SourceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each getter calls findViewById every time it runs and caches nothing, so each bind repeats
     * the lookups.
     */
    public ImageView getSourceSign() {
        return itemView.findViewById(R.id.list_source_sign);
    }

    public TextView getSourceName() {
        return itemView.findViewById(R.id.list_source_name);
    }

    public TextView getSourceLoadDate() {
        return itemView.findViewById(R.id.list_source_loaddate);
    }

    public TextView getSourceActivity(){
        return itemView.findViewById(R.id.list_source_activity);
    }

    public TextView getActivityLabel(){
        return itemView.findViewById(R.id.list_source_unit_label);
    }
}
