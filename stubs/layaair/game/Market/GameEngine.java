// Stand-in for the HTML5 game engine (not served by any registry): keeps its options and proxy, logs what the
// host asks of it, and gives a plain view where the game would draw. No script runs.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";

    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<String, String>();
    private IPluginRuntimeProxy mProxy;
    private View mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
        Log.i(TAG, "runtime proxy " + proxy.getClass().getName());
    }

    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
        Log.i(TAG, "option " + key + "=" + value);
    }

    public void game_plugin_init(int threadMode) {
        mView = new View(mContext);
        mView.setBackgroundColor(Color.BLACK);
        Log.i(TAG, "init " + threadMode + ", options " + mOptions + ", proxy " + (mProxy != null));
    }

    public View game_plugin_get_view() {
        return mView;
    }

    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
