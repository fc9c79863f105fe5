/*
 * Drives vivo banner and rewarded video ads for one Activity. A banner goes from showBanner to
 * initBanner to the SDK listener, which docks the returned view at the bottom of the Activity
 * content. closeBanner tears both down, so the next show rebuilds them. A reward video goes from
 * showRewardVideo to initRewardVideo, whose listener shows the ad as soon as it loads and reports
 * each ending to the script through watchRewardVideoFunc. The static mMainActivity must be set
 * before any of this runs, because both ad constructors and dip2px read it.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import layaair.game.browser.ExportJavaFunction;

public class AdvClass
{
    private static final String TAG = "AdvClass广告：";

    /**
     * Shared by all instances. MainActivity.onCreate assigns it, and the ad constructors,
     * addContentView and dip2px all dereference it.
     */
    public static Activity mMainActivity = null;
    /**
     * Bound to the main looper, so Runnables posted from any thread run on the UI thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Kept so the attached banner can be detached before a replacement is added or when the banner
     * closes.
     */
    private View bannerView;

    private UnifiedVivoBannerAd mBannerAd = null;
    private VivoVideoAd mRewardVideoAd = null;
    private FrameLayout flContainerBottom;

    /**
     * Built lazily by initParams on first use, then reused for every later banner.
     */
    private AdParams adParams;

    public void initBanner(){
        if (adParams == null){
            initParams();
        }

        // Destroying the previous ad before replacing it keeps a single banner instance alive.
        if(mBannerAd != null){
            mBannerAd.destroy();
        }

        mBannerAd = new UnifiedVivoBannerAd(mMainActivity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "广告展示了");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "广告加载失败："+ vivoAdError.getCode() +"  "+ vivoAdError.getMsg());
            }

            @Override
            public void onAdReady(View view) {
                // The last view stays held, so a new one takes its place and closeBanner removes it.
                removeBannerView();
                bannerView = view;
                // Full width, wrapped height and bottom gravity dock the banner along the bottom
                // edge, added after the game view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.BOTTOM;
                mMainActivity.addContentView(bannerView,params);
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "广告被点击了");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "广告关闭了");
            }
        });
        // The view arrives later through onAdReady, not from this call.
        mBannerAd.loadAd();
    }

    /**
     * The first call builds and loads the banner. Later calls reload the existing one.
     */
    public void showBanner(){
        // Reloading keeps the same ad and listener, so the next ready view again replaces the old
        // one in onAdReady.
        if (mBannerAd != null){
            mBannerAd.loadAd();
        }else{
            initBanner();
        }

    }

    /**
     * Nulling mBannerAd sends the next showBanner through initBanner to build a fresh ad.
     */
    public void closeBanner(){
        if (mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }
        removeBannerView();
    }

    private void removeBannerView() {
        // The view may already be detached; the reference is cleared either way.
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    public void initInterstitial() {
    }
    public void initInterstitialVideo() {
    }

    public void randomShowInterstitial() {
    }

    public void showInterstitial() {
    }

    public void showInterstitialVideo() {
    }


    public void initRewardVideo(){
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POS_ID");
        VideoAdParams videoAdParams = builder.build();
        // Codes sent to the script: 10 only from onVideoCloseAfterComplete; 12 from load failure,
        // user interruption, playback error, frequency, network and request-limit callbacks. Start
        // and completion only log.
        mRewardVideoAd = new VivoVideoAd(mMainActivity, videoAdParams, new VideoAdListener() {
            @Override
            public void onAdLoad() {
                Log.v(TAG, "onAdLoad");
                // Showing right after load means a single showRewardVideo call both loads and
                // plays.
                mRewardVideoAd.showAd(mMainActivity);
            }

            @Override
            public void onAdFailed(String s) {
                Log.v(TAG, "onAdFailed");
                watchRewardVideoFunc(12);
            }

            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoCompletion() {
                //视频播放完成
                Log.v(TAG, "视频播放完成");

            }

            @Override
            public void onVideoClose(int i) {
                Log.v(TAG, "视频播放被用户中断");
                watchRewardVideoFunc(12);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                //发放奖励
                Log.v(TAG, "视频播放完成回到游戏界面, 开始发放奖励!");
                // The reward code is sent on closing after a full play, not at onVideoCompletion.
                watchRewardVideoFunc(10);
            }

            @Override
            public void onVideoError(String s) {
                //视频播放异常
                Log.v(TAG, "视频播放错误：" + s);
                watchRewardVideoFunc(12);
            }

            @Override
            public void onFrequency() {
                Log.v(TAG, "广告请求过于频繁");
                watchRewardVideoFunc(12);
            }

            @Override
            public void onNetError(String s) {
                Log.v(TAG, "onNetError");
                watchRewardVideoFunc(12);
            }

            @Override
            public void onRequestLimit() {
                Log.v(TAG, "onRequestLimit");
                watchRewardVideoFunc(12);
            }
        });
        mRewardVideoAd.loadAd();
    }

    public void showRewardVideo(){
        // Every reported ending nulls the ad, so a call after an ending rebuilds it through
        // initRewardVideo.
        if (mRewardVideoAd != null){
            mRewardVideoAd.loadAd();
        }else{
            initRewardVideo();
        }
    }

    public void watchRewardVideoFunc(final double code) {
        // Dropping the ad here is what sends the next showRewardVideo down the rebuild path.
        mRewardVideoAd = null;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The double is truncated to int before reaching the script, so 12.0 arrives as
                // 12.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "watchRewardVideoFunc",(int) code);
            }
        });
    }

    public static void advInit(){


    }

    private void printStatusMsg(String tips) {

    }

    public static void advDestroy(){

    }

    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel for positive values: 10 dp at density 1.5 gives 15.0 + 0.5 =
        // 15.5, which casts to 15.
        final float scale = mMainActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
