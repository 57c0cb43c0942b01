/*
 * Opens the source editor for the swiped row. It reads the source at the row index, stores it
 * under AddSourceFragment.SOURCE_KEY in a new Bundle, and sets that Bundle as the fragment's
 * arguments. Finally it loads the fragment through the injected FragmentLoader.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.sources.addsource.AddSourceFragment;
import pl.fennelix.rttoolbox.utils.FragmentLoader;

public class RightButtonAction implements SwipeButtonAction {

    private SourcesRepository sourcesRepository;
    private FragmentLoader fragmentLoader;

    public RightButtonAction(SourcesRepository sourcesRepository, FragmentLoader fragmentLoader) {
        this.sourcesRepository = sourcesRepository;
        this.fragmentLoader = fragmentLoader;
    }

    @Override
    public void execute(View view, int elementIndex, MotionEvent motionEvent) {
        Source source = sourcesRepository.getSource(elementIndex);
        Bundle bundle = new Bundle();
        bundle = setSourceInBundle(source, bundle);
        AddSourceFragment fragment = createAddSourceFragment();
        fragment.setArguments(bundle);
        fragmentLoader.loadFragment(fragment);
    }

    protected AddSourceFragment createAddSourceFragment() {
        return new AddSourceFragment();
    }

    protected Bundle setSourceInBundle(Source source, Bundle bundle) {
        // Mutates the given bundle and returns that same instance; an existing entry under
        // SOURCE_KEY is overwritten.
        bundle.putSerializable(AddSourceFragment.SOURCE_KEY, source);
        return bundle;
    }
}
