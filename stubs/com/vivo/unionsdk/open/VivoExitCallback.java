// Stand-in for the channel's union SDK (not served by any registry): the callback of its exit prompt.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
