// Starts the demo app in Robolectric, its host, as Android would: the launcher AppOpenActivity, then the
// MainActivity it hands on to, printing what each screen shows. Run: see README.md.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.opensetdemo.MainActivity;
import com.test.opensetdemo.ad.AppOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /**
     * Prints the tree depth first, one line per view, indented two more spaces per level. A view
     * that is not VISIBLE is skipped along with its whole subtree. A TextView, or any subclass of
     * it, also shows its text in quotes.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    static void printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // android.R.id.content is the frame that holds the activity's own layout, so the window
        // decor is left out of the outline.
        print(activity.findViewById(android.R.id.content), "");
    }

    @Test
    public void launch() {
        // setup() takes the activity through create, start, resume and its first layout, with the
        // MAIN/LAUNCHER intent that a tap on the home screen icon carries.
        AppOpenActivity splash = Robolectric.buildActivity(AppOpenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        printScreen(splash);
        System.out.println("(the app-open ad counts down)");
        // Moves the paused main looper's clock on by three seconds and runs every task due in that
        // span. If the hand-over to the next screen is not posted within that time,
        // getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("AppOpenActivity finishing: " + splash.isFinishing() + ", starts " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work MainActivity posted during setup, so the printed screen shows its state
        // after that work.
        shadowOf(Looper.getMainLooper()).idle();
        printScreen(main);
    }
}
