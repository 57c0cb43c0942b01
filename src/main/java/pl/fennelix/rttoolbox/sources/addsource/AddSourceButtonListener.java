/*
 * Handles a tap on the add button by scheduling two main-thread tasks. The rotation animation runs
 * at once, and AddSourceFragment loads 400 ms later, so the spin plays before the screen changes.
 * Each click creates a fresh two-thread scheduler and shuts it down right after scheduling.
 */
package pl.fennelix.rttoolbox.sources.addsource;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl.fennelix.rttoolbox.utils.FragmentLoader;

public class AddSourceButtonListener implements View.OnClickListener {
    private Button addButton;
    private FragmentLoader fragmentLoader;
    /**
     * Both tasks touch views or fragments, so the scheduler threads hand them to the main thread.
     */
    private Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * A 400 ms delay against the animator's 300 ms duration leaves 100 ms between the spin ending
     * and the fragment loading.
     */
    private static final int SLEEPER_DELAY = 400;
    private static final int ANIMATOR_DELAY = 0;
    private static final int THREADS_NUMBER = 2;


    public AddSourceButtonListener(Button addButton, FragmentLoader fragmentLoader) {
        this.addButton = addButton;
        this.fragmentLoader = fragmentLoader;
    }

    @Override
    public void onClick(View view) {
        ScheduledExecutorService scheduledExecutorService = createScheduledExecutorService();
        scheduleAddSourceButtonAnimator(scheduledExecutorService);
        scheduleAddSourceAnimatorSleeper(scheduledExecutorService);
        // Under the default ScheduledThreadPoolExecutor policy, shutdown does not cancel delayed
        // tasks that are already scheduled. Both tasks still run, and the pool's threads end after
        // them.
        scheduledExecutorService.shutdown();
    }

    protected void scheduleAddSourceAnimatorSleeper(ScheduledExecutorService scheduledExecutorService) {
        // The scheduler thread only posts the task; the fragment itself is loaded on the main
        // looper.
        scheduledExecutorService.schedule(() -> mainThread.post(new AddSourceButtonAnimatorSleeper(fragmentLoader)), SLEEPER_DELAY, TimeUnit.MILLISECONDS);
    }

    protected void scheduleAddSourceButtonAnimator(ScheduledExecutorService scheduledExecutorService) {
        scheduledExecutorService.schedule(() -> mainThread.post(new AddSourceButtonAnimator(addButton)), ANIMATOR_DELAY, TimeUnit.MILLISECONDS);
    }

    protected ScheduledExecutorService createScheduledExecutorService() {
        return Executors.newScheduledThreadPool(THREADS_NUMBER);
    }
}
