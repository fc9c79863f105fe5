// Stand-in for the channel's ad SDK (not served by any registry): its log switch, which the other stand-ins log through.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    private static boolean sEnabled;

    public static void setEnableLog(boolean enable) {
        sEnabled = enable;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }
}
