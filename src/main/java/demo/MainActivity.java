/*
 * Hosts the game engine view and wires up SDKs, ads, analytics and a privacy overlay at startup.
 * onCreate publishes this activity to the static fields that ChannelClass, JSBridge and the ad
 * classes read, builds the engine, starts ads and login, then lays the overlay over the engine
 * view. Lifecycle events go to the script bridge and analytics, and also to the engine once isLoad
 * is true. A separate path checks the network and an optional APK update from config.ini, then
 * rebuilds the engine or finishes, re-entering through onActivityResult after the user visits
 * network settings.
 */
package demo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valnotia.zhsl.nearme.gamecenter.R;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import privacyview.PrivacyPolicyActivity;
import privacyview.TermsActivity;

public class MainActivity extends Activity {
	
	public static MainActivity mMainActivity;
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Set at the end of initEngine; pause, resume and destroy forward to the engine only after it
	 * is true, since mPlugin is null before then.
	 */
	boolean isLoad = false;
	boolean isExit = false;
	private float mExitTime  = 0;
	public static final int AR_CHECK_UPDATE = 1;
	private ChannelClass channelClass;
	public boolean isForeground = false;
	
	public static SplashDialog mSplashDialog;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//设置为无标题栏模式
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// These static references are filled before anything calls an SDK or ad API, because those
		// classes read them instead of taking a context.
		JSBridge.mMainActivity = this;
		AdvClass.mMainActivity = this;
		AdvNativeClass.mMainActivity = this;
		
		// 一定要判断版本号，否则在安卓版本小于9的设备上会崩溃
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
		
		mMainActivity = this;
		
		// Created only after mMainActivity is set; the next line overwrites ChannelClass's static
		// activity as well, so login below gets this instance.
		channelClass = new ChannelClass();
		ChannelClass.mMainActivity = mMainActivity;
		initEngine();
		
		AdvClass.advInit();
		
		channelClass.doLogin();

		LayoutInflater factory = LayoutInflater.from(this);
		View view = factory.inflate(R.layout.privacy_layout, null);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_LEFT);
		// addContentView puts the overlay on top of the engine view set in initEngine; it has to
		// follow initEngine, because a later setContentView would replace it.
		addContentView(view, rlp);

		Button btn_privacy = view.findViewById(R.id.btn_privacy);
		btn_privacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
				startActivity(intent);
			}
		});
		Button btn_user = view.findViewById(R.id.btn_user);
		btn_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, TermsActivity.class);
				startActivity(intent);
			}
		});
		ImageView moreBtn = view.findViewById(R.id.moreGameBtn);
		moreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameCenterSDK.getInstance().jumpLeisureSubject();
			}
		});

	}
	
	/**
	 * The proxy and options are handed over before game_plugin_init, and the view is taken from
	 * the engine only after init.
	 */
	public void initEngine()
	{
		//设置渲染外置
		mProxy = new RuntimeProxy(this);
		
		//加载
		mPlugin = new GameEngine(this);
		//渲染接口传入
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		//设置本地化
		mPlugin.game_plugin_set_option("localize", "true");
		//传入地址
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		//初始化
		mPlugin.game_plugin_init(3);
		//渲染接口加入
		setContentView(mPlugin.game_plugin_get_view());
		
		//渲染接口的界面最后加入
		isLoad = true;

	}
	
	public boolean isOpenNetwork(Context p_context) {
		// When the config turns network checking off, the device counts as online; otherwise the
		// active network must be both available and connected, and no network at all returns
		// false.
		if (false == config.GetInstance().m_bCheckNetwork)
			return true;

		ConnectivityManager connManager = (ConnectivityManager)p_context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected())   
			return true;  
		return false;  
	}
	  
	/**
	 * 提醒用户设置网络 
	 */
	public  void settingNetwork(final Context p_context, final int p_nType){
		AlertDialog.Builder builder = new AlertDialog.Builder(p_context);
		builder.setTitle("连接失败，请检查网络或与开发商联系");
		builder.setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是",new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					// The result returns to onActivityResult under p_nType, which re-runs the
					// update check; a failure to launch is only logged.
					Intent intent = null;
					//判断版本是否在3.0以上  
					if (Integer.valueOf(Build.VERSION.SDK) > 10){  
						//设置网络  
						intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);  
					}else{  
						// Below SDK 11, the settings screen is opened by explicit component
						// instead of the settings action.
						intent = new Intent();  
						ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");  
						intent.setComponent(comp);  
						intent.setAction("android.intent.action.VIEW");  
					}  
					((Activity) p_context).startActivityForResult(intent, p_nType);
			   } catch (Exception e) {
					e.printStackTrace();
			   } 
			}
		});

		builder.setNegativeButton("否", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Declining closes the dialog and finishes the activity that was passed in.
				dialog.cancel();
				((Activity) p_context).finish();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}
	
	public void checkApkUpdate(final Context p_context, final ValueCallback<Integer> _overBlock)
	{
		if (isOpenNetwork(p_context))
		{
			// A missing key defaults to "0", meaning no self-managed update, and the callback then
			// gets 1 at once; any other value hands the decision to AutoUpdateAPK, whose result is
			// forwarded unchanged.
			String updateVersion = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
			if( !("0".equals(updateVersion))){
				Log.e("0", "==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(p_context, new ValueCallback<Integer>(){
					@Override
					public void onReceiveValue(Integer result) {
						Log.e("", ">>>>>>>>>>>>>>>>>>");
						_overBlock.onReceiveValue(result);
					}
				});
			}
			else{
				Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
				_overBlock.onReceiveValue(1);
			}
		} 
		else 
		{
			settingNetwork(p_context, AR_CHECK_UPDATE);
		}
	}
	
	public  void checkApkUpdate(final Context p_context)
	{
		// Reloads config.ini from the assets on the classpath before checking; a result of 1
		// rebuilds the engine and anything else finishes the activity.
		InputStream is = getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(is);
		checkApkUpdate(p_context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer result) {
				if (result == 1)
					initEngine();
				else
				{
					finish();
				}
			}
		});
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode)
		{
			// Only the network-settings request code is handled; on return the whole check starts
			// over, so a device that is still offline sees the dialog again.
			case AR_CHECK_UPDATE:
				checkApkUpdate(this);
				break;
		}
	}
	
	// 1. onPause方法  
	@Override  
	protected void onPause() {  
		super.onPause();
		
		// The script is told before the engine pauses; analytics page tracking ends here and
		// restarts in onResume.
		JSBridge.onHide();
		
		MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
		
		if (isLoad)
			mPlugin.game_plugin_onPause();
	}
	
	// 2. onResume方法  
	@Override
	protected void onResume() {  
		super.onResume();  
		
		JSBridge.onShow();
		
		MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
		
		if (isLoad)
			mPlugin.game_plugin_onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (isLoad)
			mPlugin.game_plugin_onDestory ();
		
		AdvClass.advDestroy();

		MobclickAgent.onKillProcess(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			// Back and Home are consumed and routed to the SDK exit flow instead of the default
			// finish.
			channelClass.onDestroy();
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A tracked, uncanceled Back release is consumed; every other key-up returns false without
        // calling super.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                    && !event.isCanceled()) {
                return true;
            }
        }
        return false;
    }
}
