// Stand-in for the channel's ad SDK (not served by any registry): a splash ad. With no network it reports
// onNoAD; otherwise a placeholder covers the activity for SHOW_MS, reporting clicks, then is removed.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;

public class VivoSplashAd {
    private static final String TAG = "VivoSplashAd";
    private static final long SHOW_MS = 3000;

    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mAdView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        VOpenLog.d(TAG, "loadAd " + mParams.posId + " \"" + mParams.appTitle + "\" \"" + mParams.appDesc
                + "\" timeout " + mParams.fetchTimeout + " ms, orientation " + mParams.orientation);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdManager.isNetworkUp(mActivity)) {
                    VOpenLog.d(TAG, "no ad: no network");
                    mListener.onNoAD(new AdError("no network"));
                    return;
                }
                mAdView = VivoAdManager.placeholder(mActivity, Color.rgb(21, 67, 140), Color.WHITE);
                mAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onADClicked();
                    }
                });
                mActivity.addContentView(mAdView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                VOpenLog.d(TAG, "splash ad shown");
                mListener.onADPresent();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VivoAdManager.remove(mAdView);
                        VOpenLog.d(TAG, "splash ad dismissed");
                        mListener.onADDismissed();
                    }
                }, SHOW_MS);
            }
        });
    }

    public void close() {
        mHandler.removeCallbacksAndMessages(null);
        VivoAdManager.remove(mAdView);
    }
}
