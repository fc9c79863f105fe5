// Stand-in for the channel's ad SDK (not served by any registry): a banner. Each loadAd hands a new placeholder
// view to onAdReady, or reports onAdFailed with no network; the caller places and removes the views.
// destroy() stops it.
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
                View adView = VivoAdManager.placeholder(mActivity, Color.rgb(255, 193, 7), Color.BLACK);
                mListener.onAdReady(adView);
                mListener.onAdShow();
            }
        });
    }

    public void destroy() {
        VOpenLog.d(TAG, "destroy");
        mHandler.removeCallbacksAndMessages(null);
    }
}
