// Stand-in for the channel's ad SDK (not served by any registry): keeps the media id, and holds what its ads share:
// the network check and the plain placeholder that stands for an ad's picture.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class VivoAdManager {
    private static final VivoAdManager sInstance = new VivoAdManager();
    private String mMediaId;

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Context context, String mediaId) {
        mMediaId = mediaId;
        Log.i("VivoAdManager", "init mediaId=" + mMediaId);
    }

    public static boolean isNetworkUp(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A solid block with the word AD. */
    public static TextView placeholder(Context context, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(24);
        view.setPadding(0, 16, 0, 16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
