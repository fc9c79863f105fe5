/*
 * Robolectric checks of the game screen: the engine view under the splash dialog, window flags,
 * engine init and lifecycle logs, the exit prompt, Back key-up handling, and the update and
 * network checks. Each test gets a MainActivity already set up by its own controller. Two tests
 * change config.GetInstance() and restore it in finally, so a failed assert does not leave a
 * changed setting for later tests.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game screen, leaving it, and the network and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs create, start and resume and makes the window visible before any test body runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Tests compare this view by identity to tell whether the engine was started again with a new
     * view.
     */
    private View engineView() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Idles after the click so that work posted by the button's handler has run before the
     * asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void noNetwork(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void gameScreenShowsTheEngineUnderTheSplashDialogAndForwardsLifecycle() {
        assertTrue(engineView().isShown());
        // The latest dialog being the splash dialog shows that no other dialog was opened after it
        // during setup.
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, lp.layoutInDisplayCutoutMode);
        // The four lines must be consecutive, since logs joins with newlines: proxy, two options,
        // then init.
        assertTrue(logs("GameEngine").contains("runtime proxy demo.RuntimeProxy\noption localize=true\n"
                + "option gameUrl=http://stand.alone.version/index.js\ninit 3"));
        ShadowLog.reset();
        controller.pause().resume().pause().stop().destroy();
        // Stop logs nothing to the engine, so five lifecycle calls give four lines.
        assertEquals("onPause\nonResume\nonPause\nonDestroy", logs("GameEngine"));
    }

    @Test
    public void backOpensTheExitPromptAndOnlyConfirmFinishes() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // Home opens the same prompt as Back, and only the positive button finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheKeyUpOfATrackedUncancelledBackIsConsumed() {
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // changeFlags replaces the flags. A tracked Back is consumed; a tracked but canceled Back
        // is not, nor is a tracked Menu.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(up, KeyEvent.FLAG_TRACKING)));
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK,
                KeyEvent.changeFlags(up, KeyEvent.FLAG_TRACKING | KeyEvent.FLAG_CANCELED)));
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_MENU, KeyEvent.changeFlags(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU), KeyEvent.FLAG_TRACKING)));
    }

    @Test
    public void updateCheckWithNetworkStartsTheEngineAndComingBackFromSettingsRunsItAgain() {
        View first = engineView();
        // With a network, the check goes straight to a new engine view.
        activity.checkApkUpdate(activity);
        View second = engineView();
        assertNotSame(first, second);
        // Request code 2 leaves the engine view in place; only AR_CHECK_UPDATE starts it again.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        assertSame(second, engineView());
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        assertNotSame(second, engineView());
    }

    @Test
    public void updateCheckWithoutNetworkOpensTheSettingsDialog() {
        noNetwork(activity);
        View engine = engineView();
        activity.checkApkUpdate(activity);
        // Without a network no engine is started; instead a dialog is shown that ignores touches
        // outside it.
        assertSame(engine, engineView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // The wireless settings screen is started for result with request code 1, and the game
        // keeps running.
        assertEquals(1, settings.requestCode);
        assertFalse(activity.isFinishing());

        activity.checkApkUpdate(activity);
        // On a second check, the negative button finishes the activity.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCountsAsOpenWhenTheConfigTurnsTheCheckOff() {
        assertTrue(activity.isOpenNetwork(activity));
        noNetwork(activity);
        assertFalse(activity.isOpenNetwork(activity));
        // With the check switched off, having no network still counts as open.
        config.GetInstance().m_bCheckNetwork = false;
        try {
            assertTrue(activity.isOpenNetwork(activity));
        } finally {
            config.GetInstance().m_bCheckNetwork = true;
        }
    }

    @Test
    public void whenTheAppHandlesUpdatesTheEngineUpdaterDecides() {
        // Turns IsHandleUpdateAPK on for this test only; the finally turns it off again.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        List<Integer> answers = new ArrayList<>();
        try {
            activity.checkApkUpdate(activity, answers::add);
            // No answer comes synchronously; after one idle, exactly one arrives, AR_CHECK_UPDATE.
            assertTrue(answers.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(MainActivity.AR_CHECK_UPDATE), answers);
        } finally {
            config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=0".getBytes()));
        }
    }
}
