/*
 * Initializes the union SDK and the ad manager when the process starts, before any Activity, then
 * turns on the ad SDK's logging.
 */
package demo;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this,"YOUR_UNION_APP_ID",false);
        //初始化
        VivoAdManager.getInstance().init(this,"YOUR_AD_MEDIA_ID");

        //开启日志
        VOpenLog.setEnableLog(true);
    }
}
