/*
 * Prints a narrated start of the app instead of asserting anything. It shows the log lines from
 * the application's creation, what the splash screen shows, and the activity it hands over to. It
 * then builds the game screen from the intent the splash started and prints what that screen and
 * the splash dialog over it show.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, with Robolectric as its host: mvn -q test -Dtest=StartApp.
 * Not run by mvn test, as its name does not end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Lines logged while the application was created are already buffered, so they are printed
        // first.
        System.out.println("== MyApplication started");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here on, every log line also goes straight to standard output.
        ShadowLog.stream = System.out;
        System.out.println("== launcher starts SplashActivity");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== splash screen shows: " + describe(splash.getWindow().getDecorView()));
        // Runs every scheduled task, delayed ones included, moving the clock past the ad's 3000 ms
        // display.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== game screen " + main.getClass().getName() + " shows: " + describe(main.getWindow().getDecorView()));
        System.out.println("== over it, the splash dialog (showing: " + MainActivity.mSplashDialog.isShowing() + ") shows: "
                + describe(MainActivity.mSplashDialog.getWindow().getDecorView()));
    }

    /**
     * Walks the view tree and lists visible text. An invisible view hides its whole subtree,
     * TextViews are quoted, other leaves give "plain" and their class name, and groups join
     * non-empty parts with commas. For example, a layout holding an empty TextView and one showing
     * 0% gives TextView "", TextView "0%".
     */
    private static String describe(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return "TextView \"" + ((TextView) view).getText() + "\"";
        }
        if (!(view instanceof ViewGroup)) {
            return "plain " + view.getClass().getSimpleName();
        }
        ViewGroup group = (ViewGroup) view;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            String child = describe(group.getChildAt(i));
            if (child.length() > 0) {
                out.append(out.length() > 0 ? ", " : "").append(child);
            }
        }
        return out.toString();
    }
}
