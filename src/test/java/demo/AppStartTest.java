/*
 * Robolectric checks that the application starts both SDKs and that SplashActivity hands over to
 * MainActivity when its ad is dismissed, missing or clicked. Tests step the paused main looper
 * themselves, so the asserted delays (3000 ms for the ad, 200 ms after a click) run on
 * Robolectric's clock, not wall time.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The application starts the SDKs, the splash ad screen leads to the game. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Joins the tag's messages with newlines, so a contains check can match one message or a run
     * of consecutive ones.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * getNextStartedActivity gives null when nothing was started, so a splash that stayed put
     * fails here with a NullPointerException rather than an assertion message.
     */
    private static void assertMovedOn(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The ad is taken as the content frame's first child; this gives null once the placeholder has
     * been removed, as the asserts after a move expect.
     */
    private static View adView(SplashActivity splash) {
        ViewGroup content = splash.findViewById(android.R.id.content);
        return content.getChildCount() == 0 ? null : content.getChildAt(0);
    }

    /**
     * The application is created before the test body runs, so both init lines are already logged;
     * the ad load is logged only after SplashActivity's setup.
     */
    @Test
    public void applicationStartsBothSdksWithTheirIdsAndTurnsTheLogOn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(logs("VivoUnionSDK").contains("initSdk appId=YOUR_UNION_APP_ID"));
        assertTrue(logs("VivoAdManager").contains("init mediaId=YOUR_AD_MEDIA_ID"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(logs("VivoSplashAd").contains("loadAd YOUR_SPLASH_POS_ID"));
    }

    /**
     * One idle runs the posted load that adds the placeholder. idleFor(3000) then reaches
     * VivoSplashAd's SHOW_MS exactly and fires the dismissal.
     */
    @Test
    public void dismissedAdOpensTheGameScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adView(splash).isShown());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(3000);
        assertMovedOn(splash);
        assertNull(adView(splash));
    }

    /**
     * Without a network, VivoSplashAd reports onNoAD from its first posted task, so one idle with
     * no clock advance must be enough to reach the game screen.
     */
    @Test
    public void noAdWithoutNetworkOpensTheGameScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertMovedOn(splash);
        assertNull(adView(splash));
    }

    /**
     * Nothing is started at 199 ms and the game screen is started at 200 ms, so the move comes
     * exactly 200 ms after the click, well before the 3000 ms dismissal.
     */
    @Test
    public void clickedAdMovesOnAfter200msUnlessPaused() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        adView(splash).performClick();
        idleFor(199);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1);
        assertMovedOn(splash);
    }

    @Test
    public void clickedAdAfterAPauseAndResumeMovesOnAfter200ms() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        adView(controller.get()).performClick();
        idleFor(200);
        assertMovedOn(controller.get());
    }

    /**
     * The 200 ms pass while paused and nothing starts; resume alone, with no further idling, must
     * then start the game screen.
     */
    @Test
    public void clickedAdThenPausedMovesOnWhenResumed() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        adView(controller.get()).performClick();
        controller.pause();
        idleFor(200);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertMovedOn(controller.get());
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }

    /**
     * Traced: before setup, true gives true; after setup, true gives false and false gives true;
     * after a stop, restart and start, false gives false.
     */
    @Test
    public void needStatisticsCountsStarts() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        assertTrue(controller.get().needStatistics(true));
        controller.setup();
        assertFalse(controller.get().needStatistics(true));
        assertTrue(controller.get().needStatistics(false));
        controller.pause().stop().restart().start();
        assertFalse(controller.get().needStatistics(false));
    }
}
