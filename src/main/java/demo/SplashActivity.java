/*
 * Shows a splash ad before the game, then opens MainActivity and finishes itself. doInit builds
 * the ad parameters and then loads the ad. Its listener leaves on dismissal, on no ad, or shortly
 * after a click. The clicked and paused flags keep a click from skipping the ad's landing page:
 * navigation waits until the user returns and onResume runs.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    public boolean clicked = false;
    public boolean paused = false;
    private int mStartedCount = 0;

    private Handler handler = new Handler();

    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            Log.d(TAG, "广告消失");
            // next ignores dismissal once clicked, leaving navigation to the click path.
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "没有广告:" + error.getErrorMsg());
            // Closes the ad before leaving when none was available.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }

            toNextActivity();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "广告展示成功");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "广告被点击");
            clicked = true;
            // If the Activity hasn't paused 200 ms later, nothing covered it and the game starts;
            // if it paused, onResume navigates on return.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        doInit();


    }

    protected void doInit() {
        //开屏图片广告
        fetchSplashAd();
        //加载广告
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd() {
        // Must run before loadAd, which builds these parameters.
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POS_ID");
        //请求超时时长，单位ms
        builder.setFetchTimeout(3000);
        builder.setAppTitle("疯狂向前冲");
        builder.setAppDesc("开始美丽奔跑");
        builder.setSplashOrientation(1);

    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    private void toNextActivity() {//进入主游戏
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Coming back from a clicked ad's page goes on to the game.
        if (clicked) {
            toNextActivity();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back and Home are consumed and do nothing while the splash shows.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * mStartedCount counts onStart calls. After one onStart (count 1), isAvailable true gives
     * false (1 < 1) and false gives true (1 < 2).
     */
    public boolean needStatistics(boolean isAvailable) {
        if (isAvailable) {
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }
}
