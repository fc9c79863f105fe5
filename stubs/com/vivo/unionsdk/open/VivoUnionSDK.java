// Stand-in for the channel's union SDK (not served by any registry): keeps the app id, shows the
// exit prompt and logs where jumpTo would go. No account, store or forum behind it.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String sAppId;

    public static void initSdk(Context context, String appId, boolean debug) {
        sAppId = appId;
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.i(TAG, "jumpTo " + type + " of app " + sAppId);
    }
}
