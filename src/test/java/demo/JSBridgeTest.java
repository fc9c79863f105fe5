/*
 * Robolectric checks of the calls the game's script makes through JSBridge, each against a freshly
 * set up MainActivity. Effects are asserted only after the main looper idles. Calls back into
 * script are read as messages logged under ExportJavaFunction, and the splash dialog's views are
 * reached through MainActivity.mSplashDialog.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the game's script calls through JSBridge on a started game screen. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own created, started and
     * resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Idles first so pending work runs. Messages pile up over a test until ShadowLog.reset, which
     * the reward video test calls between steps.
     */
    private static String toScript() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("ExportJavaFunction").stream().map(item -> item.msg)
                .collect(Collectors.joining("\n"));
    }

    /**
     * The dialog's content holds the SplashDialog layout; index 0 is the tips view and 1 the
     * percent view, in the order its constructor adds them.
     */
    private TextView splashText(int index) {
        ViewGroup content = MainActivity.mSplashDialog.findViewById(android.R.id.content);
        return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    /**
     * Child 0 is the engine view, so a banner is the last child; this gives null when the engine
     * view is alone.
     */
    private View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() < 2 ? null : content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Traced with three tips: 50 gives 50*3/100 = 1, tip two. 100 gives 3, which min caps to index
     * 2, tip three. The 99.9 call is followed by 100 before the idle, and the asserts see 100.
     */
    @Test
    public void tipsFollowTheLoadingPercent() throws Exception {
        assertEquals("0%", splashText(1).getText().toString());
        JSBridge.setTips(new JSONArray("[\"one\", \"two\", \"three\"]"));
        JSBridge.loading(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", splashText(0).getText().toString());
        assertEquals("50%", splashText(1).getText().toString());
        JSBridge.loading(99.9);
        JSBridge.loading(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("three", splashText(0).getText().toString());
        assertEquals("100%", splashText(1).getText().toString());
    }

    /**
     * showTextInfo(false) makes both views INVISIBLE, so isShown is false for each; hideSplash
     * must then dismiss the dialog that has been showing since setup.
     */
    @Test
    public void colorsTextVisibilityAndHiding() {
        JSBridge.bgColor("#123456");
        JSBridge.setFontColor("#ff0000");
        JSBridge.showTextInfo(false);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = (View) splashText(0).getParent();
        assertEquals(Color.parseColor("#123456"), ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals(Color.RED, splashText(0).getCurrentTextColor());
        assertEquals(Color.RED, splashText(1).getCurrentTextColor());
        assertFalse(splashText(0).isShown() || splashText(1).isShown());
        JSBridge.showTextInfo(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splashText(0).isShown() && splashText(1).isShown());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void bannerShowsAtTheBottomOnFirstCallAndCloseTakesItAway() {
        JSBridge.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        View first = banner();
        assertTrue(first.isShown());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
        JSBridge.closeBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner());
        // Two showBanner calls in a row still leave two children, the engine view and one banner.
        // That banner is a new view, not the first one.
        JSBridge.showBanner();
        JSBridge.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, banner());
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        JSBridge.closeBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner());
    }

    /**
     * The script receives 10 with a network and 12 without. A direct watchRewardVideoFunc passes
     * its argument, 7, on to script unchanged.
     */
    @Test
    public void rewardVideoSends10WhenWatchedAnd12WithoutNetwork() {
        JSBridge.showRewardVideo();
        assertEquals("demo.JSBridge.watchRewardVideoFunc(10)", toScript());
        ShadowLog.reset();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JSBridge.showRewardVideo();
        assertEquals("demo.JSBridge.watchRewardVideoFunc(12)", toScript());
        ShadowLog.reset();
        JSBridge.watchRewardVideoFunc(7);
        assertEquals("demo.JSBridge.watchRewardVideoFunc(7)", toScript());
    }

    @Test
    public void vibrationForumJumpEventsAndFlags() {
        JSBridge.vibrateShort();
        JSBridge.jumpMarketToApp();
        JSBridge.onShow();
        JSBridge.onHide();
        JSBridge.setIsAudit(false);
        JSBridge.getIsAudit();
        JSBridge.setIsHarvest(true);
        JSBridge.getIsHarvest();
        // The exact joined log shows that only onShow, onHide and the two getters reach script, in
        // call order. onShow and onHide pass null, and the getters echo the values set just
        // before.
        assertEquals("demo.JSBridge.onShow(null)\ndemo.JSBridge.onHide(null)\n"
                + "demo.JSBridge.getIsAudit(false)\ndemo.JSBridge.getIsHarvest(true)", toScript());
        assertEquals(75, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .anyMatch(item -> item.msg.equals("jumpTo FORUM of app YOUR_UNION_APP_ID")));
    }

    /**
     * At Robolectric's default density of 1, 1.4 and 1.6 dp are unchanged before rounding; 1.6
     * giving 2 shows rounding to nearest rather than truncation.
     */
    @Test
    public void dip2pxRoundsToTheNearestPixel() {
        AdvClass advClass = new AdvClass();
        assertEquals(1, advClass.dip2px(1.4f));
        assertEquals(2, advClass.dip2px(1.6f));
    }
}
