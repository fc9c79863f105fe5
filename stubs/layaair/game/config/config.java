// Stand-in for the HTML5 game engine (not served by any registry): its settings, read from key=value lines.
package layaair.game.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config sInstance = new config();

    public boolean m_bCheckNetwork = true;
    private final Properties mProperties = new Properties();

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream is) {
        try {
            mProperties.load(is);
            is.close();
        } catch (IOException e) {
            Log.e("config", "cannot read config", e);
        }
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
