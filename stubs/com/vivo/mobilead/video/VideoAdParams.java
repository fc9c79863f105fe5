// Stand-in for the channel's ad SDK (not served by any registry): what a reward video is asked with.
package com.vivo.mobilead.video;

public class VideoAdParams {
    final String posId;

    private VideoAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String mPosId;

        public Builder(String posId) {
            mPosId = posId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(mPosId);
        }
    }
}
