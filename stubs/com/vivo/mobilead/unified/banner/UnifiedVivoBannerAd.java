// Stand-in for the channel's ad SDK (not served by any registry): a banner. Each loadAd hands a new placeholder
// view to onAdReady in place of the last one, or reports onAdFailed with no network; destroy() stops
// it and takes its view away.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class UnifiedVivoBannerAd {
    private static final String TAG = "UnifiedVivoBannerAd";

    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoBannerAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mAdView;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        VOpenLog.d(TAG, "loadAd " + mParams.getPosId());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdManager.isNetworkUp(mActivity)) {
                    mListener.onAdFailed(new VivoAdError(-1, "no network"));
                    return;
                }
                VivoAdManager.remove(mAdView);
                mAdView = VivoAdManager.placeholder(mActivity, Color.rgb(255, 193, 7), Color.BLACK);
                mListener.onAdReady(mAdView);
                mListener.onAdShow();
            }
        });
    }

    public void destroy() {
        VOpenLog.d(TAG, "destroy");
        mHandler.removeCallbacksAndMessages(null);
        VivoAdManager.remove(mAdView);
        mAdView = null;
    }
}
