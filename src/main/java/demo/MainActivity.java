/*
 * Hosts the LayaAir game engine as the Activity's content view and connects the channel, ad and
 * bridge classes to it. onCreate sets up a full-screen window, publishes itself through the static
 * Activity fields those classes read, shows the splash dialog, then starts the engine, the ad
 * setup and the login. Lifecycle calls reach the engine only after initEngine sets isLoad. The
 * checkApkUpdate path reads config.ini and checks the network and the update setting. It starts
 * the engine only on AR_CHECK_UPDATE, and retries after the user returns from network settings.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity{

	private IPlugin mPlugin =null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Set by initEngine; until then the lifecycle methods skip the engine.
	 */
	boolean isLoad = false;
	boolean isExit = false;
	private float mExitTime = 0;
	public boolean isForeground = false;

	public static MainActivity mMainActivity;

	public static SplashDialog mSplashDialog;

	private ChannelClass channelClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before any content is set, so this comes before
		// initEngine's setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// These statics must be set before the splash, ads or bridge use them.
		JSBridge.mMainActivity = this;
		AdvClass.mMainActivity = this;

		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();
		// From Android 9 the layout extends under the display cutout along the short edges,
		// keeping the game full screen on notched screens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		mMainActivity = this;
		// ChannelClass is created after mMainActivity is set, so its static initializer picks up
		// this Activity; the next line sets it again anyway.
		channelClass = new ChannelClass();
		ChannelClass.mMainActivity = mMainActivity;

		initEngine();
		AdvClass.advInit();
		channelClass.doLogin();
	}

	public void initEngine(){
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		// The engine view is taken only after init has run, and setContentView must follow it.
		mPlugin.game_plugin_init(3);

		setContentView(mPlugin.game_plugin_get_view());
		isLoad = true;
	}

	public static final int AR_CHECK_UPDATE = 0x1;

	public boolean isOpenNetwork(Context context)
	{
		// With network checking turned off in config, the device counts as online.
		if(!config.GetInstance().m_bCheckNetwork) return true;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connManager.getActiveNetworkInfo() == null
				|| !connManager.getActiveNetworkInfo().isAvailable()
				|| !connManager.getActiveNetworkInfo().isConnected()) return false;
		return true;
	}

	public void settingNetwork(final Context context, final int p_nType)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					// Newer SDKs open wireless settings by action, older ones name the settings
					// component directly; either way the request code lets onActivityResult retry.
					if(Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
						Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
						((Activity) context).startActivityForResult(intent, p_nType);
					} else {
						Intent intent = new Intent();
						ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction("android.intent.action.VIEW");
						((Activity) context).startActivityForResult(intent, p_nType);
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Declining closes the dialog and finishes the Activity.
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog alert = builder.create();
		// A touch outside can't dismiss the dialog, so the user must pick an answer.
		alert.setCanceledOnTouchOutside(false);
		alert.show();
	}

	public void checkApkUpdate(Context context, final ValueCallback<Integer> callback) {

		// When offline, the callback is not called here; the retry comes through onActivityResult
		// after the settings screen.
		if (!isOpenNetwork(context)) {
			settingNetwork(context, AR_CHECK_UPDATE);
			return;
		}

		String isHandleUpdateAPK = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
		// With the default "0", the app skips its own update handling and reports AR_CHECK_UPDATE
		// at once, which the caller treats as go-ahead.
		if ("0".equals(isHandleUpdateAPK)) {
			Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
			callback.onReceiveValue(AR_CHECK_UPDATE);
			return;
		}
		Log.e("0","==============Java流程 checkApkUpdate");
		// Otherwise the update helper's result is passed through unchanged.
		new AutoUpdateAPK(context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer value) {
				Log.e("",">>>>>>>>>>>>>>>>>>");
				callback.onReceiveValue(value);
			}
		});
	}

	public  void checkApkUpdate(Context context){
		// 读取配置
		InputStream is = this.getClass().getResourceAsStream("/assets/config.ini");
		// Config must be loaded before checkApkUpdate reads m_bCheckNetwork and IsHandleUpdateAPK.
		config.GetInstance().init(is);

		checkApkUpdate(context, new ValueCallback<Integer>() {

			@Override
			public void onReceiveValue(Integer value) {
				// Only AR_CHECK_UPDATE starts the engine; any other value closes the Activity.
				if (value == AR_CHECK_UPDATE) {
					initEngine();
				} else {
					finish();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code AR_CHECK_UPDATE re-runs the check. checkApkUpdate passes it to
		// settingNetwork, so coming back from settings retries.
		if(requestCode == AR_CHECK_UPDATE)
			checkApkUpdate(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(isLoad)
			mPlugin.game_plugin_onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isLoad)
			mPlugin.game_plugin_onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(isLoad)
			mPlugin.game_plugin_onDestory();
		AdvClass.advDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK ||
				keyCode == KeyEvent.KEYCODE_HOME){
			// Back and Home both open the SDK exit dialog and are consumed; other keys fall
			// through to the default handling.
			channelClass.exitGame();
		}
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret=false;
		// Returns true only for a tracked, uncancelled Back release. Every other key-up returns
		// false without the default handling.
		if(getApplicationInfo().targetSdkVersion>=Build.VERSION_CODES.ECLAIR){
			if((keyCode==KeyEvent.KEYCODE_BACK)
					&&(event.isTracking()&&!event.isCanceled())){
				ret=true;
			}
		}
		return ret;
	}
}
