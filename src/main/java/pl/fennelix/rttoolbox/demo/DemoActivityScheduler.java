/*
 * Runs the welcome sequence on a three-thread pool: the animator and the repository defaults start
 * at once, and the main activity is opened after 3000 ms.
 */
package pl.fennelix.rttoolbox.demo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DemoActivityScheduler {

    private static final int ANIMATOR_DELAY = 0;
    /**
     * The delay gives the defaults a head start before the main screen reads them; nothing else
     * orders these two tasks.
     */
    private static final int LOADER_DELAY = 3000;
    private static final int THREADS_NUMBER = 3;
    private DemoActivity demoActivity;


    public DemoActivityScheduler(DemoActivity demoActivity) {
        this.demoActivity = demoActivity;
    }

    public void sheduleThreads() {
        ScheduledExecutorService scheduledExecutorService = createScheduledExecutorService();
        scheduleMainActivityLoader(scheduledExecutorService);
        scheduleDemoAnimator(scheduledExecutorService);
        scheduleRepositoryInitializer(scheduledExecutorService);
        // shutdown only refuses new tasks; already scheduled ones, including the delayed loader,
        // still run under the scheduled pool's default policy, and the threads end afterwards.
        scheduledExecutorService.shutdown();
    }

    protected void scheduleDemoAnimator(ScheduledExecutorService scheduledExecutorService) {
        // The animator touches views, so the scheduler thread hands it to the main thread.
        scheduledExecutorService.schedule(() -> demoActivity.runOnUiThread(new DemoAnimator(demoActivity)), ANIMATOR_DELAY, TimeUnit.MILLISECONDS);
    }

    protected void scheduleRepositoryInitializer(ScheduledExecutorService scheduledExecutorService) {
        scheduledExecutorService.schedule(new RepositoryInitializer(), 0, TimeUnit.MILLISECONDS);
    }

    protected void scheduleMainActivityLoader(ScheduledExecutorService scheduledExecutorService) {
        scheduledExecutorService.schedule(new MainActivityLoader(demoActivity), LOADER_DELAY, TimeUnit.MILLISECONDS);
    }

    protected ScheduledExecutorService createScheduledExecutorService() {
        return Executors.newScheduledThreadPool(THREADS_NUMBER);
    }

}
