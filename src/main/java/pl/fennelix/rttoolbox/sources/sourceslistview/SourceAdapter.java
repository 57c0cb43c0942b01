/*
 * Binds a list of Source objects to the rows of a RecyclerView. Each row shows the source's name,
 * its load date, the current activity from a calculator that the factory picks for that source,
 * and a status image chosen by SourceImageProvider. The adapter keeps the list, inflater,
 * calculator factory and settings model it is given and reads them on every bind. The list is held
 * by reference, so getItemCount and onBindViewHolder see whatever size and order it has at that
 * moment.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.sources.sourceslistview.image.SourceImageProvider;
import pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action.SourcesListItemOnClickListener;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculator;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

public class SourceAdapter extends RecyclerView.Adapter<SourceViewHolder> {
    private Context context;
    private List<Source> sourcesList;
    private LayoutInflater layoutInflater;
    private ActivityCalculatorFactory activityCalculatorFactory;
    private AbstractSettingsModel settingsModel;

    public SourceAdapter(
            final Context context,
            final List<Source> sourcesList,
            final LayoutInflater layoutInflater,
            final ActivityCalculatorFactory activityCalculatorFactory,
            final AbstractSettingsModel settingsModel) {
        this.context = context;
        this.sourcesList = sourcesList;
        this.layoutInflater = layoutInflater;
        this.activityCalculatorFactory = activityCalculatorFactory;
        this.settingsModel = settingsModel;
    }

    @Override
    public SourceViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates a fresh row with no parent view; every row uses the same layout whatever the
        // viewType.
        View view = layoutInflater.inflate(R.layout.sources_list_layout, null);
        return new SourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SourceViewHolder holder, final int pos) {
        // A new listener replaces the old one on every bind, so a recycled row never keeps the
        // listener from an earlier position.
        setOnClickListenerOnView(holder);
        Source currentSource = sourcesList.get(pos);
        holder.getSourceName().setText(currentSource.getSourceName());
        // Dates show as a four-digit year, month and day joined by dashes; a new formatter is made
        // for each bind, using the default locale.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        holder.getSourceLoadDate().setText(dt.format(currentSource.getLoadDate()));
        // A new converter is built for each row from the settings model given to the constructor;
        // it writes the activity text and then the unit label.
        CiToGbqConverter converter = new CiToGbqConverter(settingsModel);
        setCurrentActivity(holder, currentSource, converter);
        setSourceImage(holder, currentSource);
    }

    void setCurrentActivity(final SourceViewHolder holder, final Source currentSource, final CiToGbqConverter converter) {
        // The factory picks a calculator for each source, so sources of different kinds can share
        // one list; the returned string goes to the converter unchanged.
        ActivityCalculator activityCalculator = activityCalculatorFactory.createActivityCalculator(currentSource);
        String activity = activityCalculator.calculateCurrentActivity(currentSource);
        converter.setCurrentActivityToTextView(holder.getSourceActivity(), activity);
        converter.setActivityLabel(holder.getActivityLabel());
    }

    protected void setOnClickListenerOnView(final SourceViewHolder holder) {
        holder.itemView.setOnClickListener(new SourcesListItemOnClickListener());
    }

    protected void setSourceImage(final SourceViewHolder holder, final Source currentSource) {
        // SourceImageProvider reads the settings itself and returns 0 for a source type it does
        // not map; getImageId is a separate method so a subclass can supply its own provider.
        int imageId = getImageId(currentSource, new SourceImageProvider());
        Drawable image = context.getResources().getDrawable(imageId, null);
        holder.getSourceSign().setImageDrawable(image);
    }

    protected int getImageId(final Source currentSource, final SourceImageProvider sourceImageProvider) {
        return sourceImageProvider.getImageId(currentSource);
    }

    @Override
    public int getItemCount() {
        return sourcesList.size();
    }

}
