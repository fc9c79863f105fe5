// Stand-in for the channel's ad SDK (not served by any registry): what a banner reports.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdReady(View view);

    void onAdClick();

    void onAdClose();
}
