// Stand-in for the channel's ad SDK (not served by any registry): what a reward video reports.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String error);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String error);

    void onFrequency();

    void onNetError(String error);

    void onRequestLimit();
}
