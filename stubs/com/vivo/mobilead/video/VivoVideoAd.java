// Stand-in for the channel's ad SDK (not served by any registry): a reward video. loadAd reports onAdLoad, or
// onNetError with no network; showAd plays it through to onVideoCloseAfterComplete.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;

public class VivoVideoAd {
    private static final String TAG = "VivoVideoAd";

    private final Activity mActivity;
    private final VideoAdParams mParams;
    private final VideoAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        VOpenLog.d(TAG, "loadAd " + mParams.posId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (VivoAdManager.isNetworkUp(mActivity)) {
                    mListener.onAdLoad();
                } else {
                    mListener.onNetError("no network");
                }
            }
        });
    }

    public void showAd(Activity activity) {
        VOpenLog.d(TAG, "showAd, played through");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onVideoStart();
                mListener.onVideoCompletion();
                mListener.onVideoCloseAfterComplete();
            }
        });
    }
}
