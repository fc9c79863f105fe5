// Stand-in for the HTML5 game engine (not served by any registry): with no script behind it, a call back to
// script is logged under this class's tag: class, method and value.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    private static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> clazz, String method, Object value) {
        Log.i(TAG, clazz.getName() + "." + method + "(" + value + ")");
    }
}
