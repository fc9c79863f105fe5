// Stand-in for the channel's ad SDK (not served by any registry): why a splash ad did not come.
package com.vivo.ad.model;

public class AdError {
    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
