/*
 * Builds the splash activity, polls for the intent it starts, builds that activity from the
 * intent, then drains the main looper and prints both. start sets the order of these steps.
 * waitForStartedActivity does the polling, and loadActivityClass turns the intent's component name
 * into a class. print lists the fragments and walks the visible view tree.
 */
package pl.fennelix.rttoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.fennelix.rttoolbox.demo.DemoActivity;

/**
 * Starts the app in its host, Robolectric, as Android would: the launcher activity first, then
 * the activity it opens after the splash. It prints what each shows. Run by the README's start
 * command and left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws InterruptedException {
        // setup runs the whole start of the lifecycle, so whatever the splash schedules is posted
        // by the time it returns.
        Activity splash = Robolectric.buildActivity(DemoActivity.class).setup().get();
        print(splash);
        // Waits up to 5 s, and a null intent means the splash started nothing in that time.
        Intent next = waitForStartedActivity(splash, 5000);
        if (next == null) {
            System.out.println("The splash opened no activity.");
            return;
        }
        // Building from the intent gives the second activity whatever extras the splash put on it.
        Activity main = Robolectric.buildActivity(loadActivityClass(next), next).setup().get();
        // Runs work posted during setup, such as fragment transactions, before anything is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        print(main);
    }

    /** Lets the splash's delay pass in real time, running what it posts to the main thread. */
    static Intent waitForStartedActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        // Each pass drains the looper, checks for a started activity, then sleeps 50 ms so a delay
        // measured in real time can elapse. With 5000 ms this makes about 100 passes at most.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivityClass(Intent intent) {
        try {
            // A class that cannot be found becomes an IllegalStateException, which fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== Activity: " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("   Fragment: " + fragment.getClass().getSimpleName());
            }
        }
        printViews(activity.getWindow().getDecorView(), "   ");
    }

    private static void printViews(View view, String indent) {
        // Hidden views are skipped along with their subtrees, because isShown is false under any
        // hidden ancestor.
        if (!view.isShown()) {
            return;
        }
        // Only ids in the 0x7f package range, which is the app's own resources, get an entry name.
        // Framework and generated ids print as empty.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Text views that hold text print with their text, and other views print only when they
        // have an app id. Children are walked in either case.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        } else if (!id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list rather than a nested
                // tree.
                printViews(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
