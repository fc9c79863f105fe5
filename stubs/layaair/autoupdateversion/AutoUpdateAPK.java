// Stand-in for the HTML5 game engine (not served by any registry): its APK updater. There is no update server,
// so it always reports 1 (no newer package, go on) through its callback, on the main looper.
package layaair.autoupdateversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, final ValueCallback<Integer> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onReceiveValue(1);
            }
        });
    }
}
