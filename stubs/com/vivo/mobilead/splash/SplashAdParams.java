// Stand-in for the channel's ad SDK (not served by any registry): what a splash ad is asked with.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String posId;
    int fetchTimeout;
    String appTitle;
    String appDesc;
    int orientation;

    private SplashAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final SplashAdParams mParams;

        public Builder(String posId) {
            mParams = new SplashAdParams(posId);
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            mParams.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            mParams.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            mParams.appDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            mParams.orientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return mParams;
        }
    }
}
