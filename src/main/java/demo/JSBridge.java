/*
 * Exposes static entry points for the game script. Each one posts its work to a main-looper
 * Handler, so splash, ad, vibration and SDK calls run on the UI thread whatever thread calls in.
 * Splash calls go to MainActivity.mSplashDialog, ad calls to a private AdvClass instance, and flag
 * calls read or write ChannelClass statics. Results go back only through
 * ExportJavaFunction.CallBackToJS, under a method name the script receives. All calls share one
 * Handler, so posts run in the order they were made, and a set followed by a get sees the new
 * value.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoUnionSDK;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge{
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * A separate instance from ChannelClass.advClass; all banner and video state reached from the
     * script lives here.
     */
    private static AdvClass mAdvClass = new AdvClass();

    // Globals object can easily get main Activity
    public static Activity mMainActivity=null;


    //隐藏启动页
    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Requires MainActivity.onCreate to have created the dialog first.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    //字体颜色
    public static void setFontColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The color must be a string Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB, or it throws on the UI thread.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    //提示语
    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies each entry as a string, in order; if a JSONException is thrown, the
                    // tips are left unchanged.
                    String[] tip_list = new String[tips.length()];
                    for (int i = 0;i<tips.length();i++){
                        tip_list[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tip_list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //背景色
    public static void bgColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    //加载进度
    public static void loading(final double percent){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The percent is truncated toward zero, so 57.9 shows as 57.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    //文字信息显示
    public static void showTextInfo(final boolean bShow){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(bShow);
            }
        });
    }

    //广告
    public static void showBanner(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mAdvClass.showBanner();
            }
        });
    }

    public static void closeBanner(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                mAdvClass.closeBanner();
            }
        });
    }

    public static void showFullScreenVideo(final boolean isVideo) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // True picks the interstitial video path, false the plain interstitial.
                if(isVideo)
                    mAdvClass.showInterstitialVideo();
                else
                    mAdvClass.showInterstitial();
            }
        });
    }

    public static void showRewardVideo() {
        m_Handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // One call both loads and plays; the outcome comes back later through
                        // AdvClass.watchRewardVideoFunc.
                        mAdvClass.showRewardVideo();
                    }
                }
        );
    }

    /**
     * Sends the code to the script's watchRewardVideoFunc on the UI thread. AdvClass posts the
     * same callback itself rather than calling this.
     */
    public static void watchRewardVideoFunc(final int code) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "watchRewardVideoFunc",code);
            }
        });
    }

    //休闲模式
    public static void jumpLeisureSubject(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ChannelClass.jumpLeisureSubject();
            }
        });
    }

    //防沉迷模块
    public static void openAntiAddiction(final boolean isOpen){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ChannelClass.checkAntiAddiction(isOpen);
            }
        });
    }

    public static void vibrateShort(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the Activity that MainActivity.onCreate stores here and vibrates for 75
                // milliseconds.
                Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(75);
            }
        });
    }

    public static void jumpMarketToApp(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
            }
        });
    }

    public static void onShow() {

        m_Handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Notifies the script with no argument; onHide below does the same under
                        // its own name.
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "onShow",null);

                    }
                }
        );
    }

    public static void onHide() {
        m_Handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "onHide",null);

                    }
                }
        );
    }

    //提审模块
    public static void getIsAudit(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the Runnable runs, so any setIsAudit queued earlier is
                // already applied.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getIsAudit",ChannelClass.isAudit);
            }
        });
    }
    public static void setIsAudit(final boolean IsAudit){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ChannelClass.isAudit = IsAudit;
            }
        });
    }

    //收割模块
    public static void getIsHarvest(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Same as getIsAudit, for the harvest flag.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getIsHarvest",ChannelClass.isHarvest);
            }
        });
    }
    public static void setIsHarvest(final boolean IsHarvest){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ChannelClass.isHarvest = IsHarvest;
            }
        });
    }
}
