/*
 * Static helpers for tests of the sources screens. start stores the given sources and builds the
 * main activity, and frame advances the main looper's clock. The touch helpers send synthetic
 * motion events to a RecyclerView and draw it after each event, so the swipe drawing runs as it
 * would on screen. The text helpers read and write TextViews by id or by list row.
 */
package pl.fennelix.rttoolbox.sources;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.sources.addsource.AddSourceFragment;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

/** Drives the app's sources screens in tests: start, store, frames, touches. */
public final class SourcesScreen {

    /**
     * Sources are saved before the activity is built so that the first screen reads them, and
     * frame(0) then runs what setup posted.
     */
    public static MainActivity start(Source... stored) {
        repository().saveSourcesList(Arrays.asList(stored));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame(0);
        return activity;
    }

    public static SourcesRepository repository() {
        return new SourcesRepository(new SharedPreferencesProvider());
    }

    public static Date daysAgo(int days) {
        // Multiplying by a long keeps large day counts from overflowing int: 30 days is
        // 2,592,000,000 ms, which is above Integer.MAX_VALUE.
        return new Date(System.currentTimeMillis() - days * 86_400_000L);
    }

    /** Lets the main looper run for the given time. */
    public static void frame(long millis) {
        // idleFor advances the looper's clock and runs the tasks due within that span, so 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void setText(MainActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the add button and waits for the form, which a scheduler thread has opened 400 ms later. */
    public static void openAddForm(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.add_button).performClick();
        // Polls every 50 ms for up to 5 s. Real sleeping is needed because the form is opened from
        // another thread, and advancing the looper clock alone does not wait for that thread.
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(50);
            frame(0);
        } while (!(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof AddSourceFragment)
                && System.currentTimeMillis() < end);
    }

    public static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Drags a row horizontally as a finger would, drawing a frame after each event. */
    public static void swipe(RecyclerView list, int row, float fromX, float toX) {
        // Each touch falls on the vertical middle of the row, in the list's own coordinates.
        float y = list.getChildAt(row).getTop() + list.getChildAt(row).getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, fromX, y);
        // A halfway move before the final one makes the drag a sequence of steps rather than a
        // single jump.
        touch(list, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
        touch(list, MotionEvent.ACTION_MOVE, toX, y);
        touch(list, MotionEvent.ACTION_UP, toX, y);
        // The 500 ms wait lets settling animations finish before the last frame is drawn.
        frame(500);
        draw(list);
    }

    public static void tap(RecyclerView list, float x, float y) {
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        frame(0);
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time share the same uptime, and a meta state of 0 means no modifier
        // keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        // Recycling returns the event to the pool once dispatch has finished with it.
        event.recycle();
        frame(20);
        draw(list);
    }

    private static void draw(RecyclerView list) {
        // Draws onto an offscreen bitmap the size of the list, which runs its drawing and item
        // decorations. The list must already be laid out, since createBitmap throws on a zero
        // width or height.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private SourcesScreen() {
    }
}
