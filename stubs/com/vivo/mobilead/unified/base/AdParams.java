// Stand-in for the channel's ad SDK (not served by any registry): what a banner is asked with.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String posId;
    int refreshIntervalSeconds;

    private AdParams(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public static class Builder {
        private final AdParams mParams;

        public Builder(String posId) {
            mParams = new AdParams(posId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mParams.refreshIntervalSeconds = seconds;
            return this;
        }

        public AdParams build() {
            return mParams;
        }
    }
}
