/*
 * Loads a fresh AddSourceFragment through FragmentLoader. AddSourceButtonListener runs it on the
 * main thread once the button animation has had time to play.
 */
package pl.fennelix.rttoolbox.sources.addsource;

import pl.fennelix.rttoolbox.utils.FragmentLoader;

public class AddSourceButtonAnimatorSleeper implements Runnable {
    private FragmentLoader fragmentLoader;

    public AddSourceButtonAnimatorSleeper(FragmentLoader fragmentLoader) {
        this.fragmentLoader = fragmentLoader;
    }

    @Override
    public void run() {
        fragmentLoader.loadFragment(new AddSourceFragment());
    }

}
