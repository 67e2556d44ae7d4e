/*
 * Exposes static methods that the game's script layer calls by name, and pushes results back to it
 * through ExportJavaFunction.CallBackToJS. Every method posts its work to a handler on the main
 * looper, so ad, dialog and activity calls run on the UI thread in the order they were requested.
 * Ads go through two class-level instances created once per process. The audit and harvest flags
 * live in ChannelClass, and lifecycle events reach the script through onShow and onHide, which
 * MainActivity calls.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge
{
	/**
	 * Bound to the main looper; because every call is queued here, a setIsAudit followed by
	 * getIsAudit reports the new value.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	public static Activity mMainActivity = null;
	/**
	 * Separate from the AdvClass held by each ChannelClass; all bridge ad calls share these two.
	 */
	static private AdvClass mAdvClass = new AdvClass();
	static private AdvNativeClass mAdvNativeClass = new AdvNativeClass();

	
	public static void hideSplash()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				
			}
		});
	}
	
	public static void setFontColor(final String _color)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				
			}
		});
	}
	
	public static void setTips(final JSONArray _jsonArr)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				try {
					// Copies each entry as a string; a JSONException is logged and ends the copy.
					String[] arr = new String[_jsonArr.length()];
					for (int i = 0; i < _jsonArr.length(); i++) {
						arr[i] = _jsonArr.getString(i);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		});
	}
	
	public static void bgColor(final String _color)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				
			}
		});
	}
	
	public static void loading(final double _percent)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				
			}
		});
	}
	
	public static void showTextInfo(final boolean _show)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
			}
		});
	}

	public static void showBanner()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				mAdvNativeClass.showNativeAd_3();
			}
		});
	}

	public static void closeBanner()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				mAdvNativeClass.hideNativeAd_3();
			}
		});
	}
	
	public static void showFullScreenVideo(final boolean _isVideo)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// true plays an interstitial video; false shows the native ad in the same slot
				// that showNativeAd uses for type 3.
				if(_isVideo){
					mAdvClass.showInterstitialVideo();
				}
				else{
					mAdvNativeClass.showNativeAd_4();
				}
			}
		});
	}
	
	public static void showRewardVideo()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				mAdvClass.showRewardVideo();
			}
		});
	}
	public static void watchRewardVideoFunc(final int handCode)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				 // Sends handCode back to the script under the callback name watchRewardVideoFunc.
				 ExportJavaFunction.CallBackToJS(JSBridge.class,"watchRewardVideoFunc",handCode);
			}
		});
	}
	public static void showNativeAd(final double type)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// The script passes numbers as doubles, and the cast truncates, so 2.0 and 2.9
				// both select case 2, and any value other than 2 or 3 does nothing.
				int adType = (int)type;
				switch (adType) {
					case 2:
						mAdvNativeClass.showNativeAd_3();
						break;
					case 3:
						mAdvNativeClass.showNativeAd_4();
						break;
				}
			}
		});
	}
	
	public static void hideNativeAd(final double type)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// Same mapping as showNativeAd: 2 hides the slot shown by showBanner, and 3 hides
				// the one used by showFullScreenVideo(false).
				int adType = (int)type;
				switch (adType) {
					case 2:
						mAdvNativeClass.hideNativeAd_3();
						break;
					case 3:
						mAdvNativeClass.hideNativeAd_4();
						break;
				}
			}
		});
	}
	public static void jumpLeisureSubject()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				ChannelClass.jumpLeisureSubject();
			}
		});
	}
	
	public static void openAntiAddiction(final boolean _isOpen)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				 ChannelClass.checkAntiAddiction(_isOpen);
			}
		});
	}
	
	
	public static void exitGame()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// Same exit path as ChannelClass.onDestroy: the process ends only when the SDK
				// invokes exitGame.
				GameCenterSDK.getInstance().onExit(mMainActivity, new GameExitCallback() {
					@Override
					public void exitGame() {
						AppUtil.exitGameProcess(mMainActivity);
					}
				});
			}
		});
	}
	
	public static void vibrateShort()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// Needs mMainActivity set by MainActivity.onCreate; the vibration lasts 75 ms.
				Vibrator vibrator = (Vibrator)mMainActivity.getSystemService(Context.VIBRATOR_SERVICE);
		        vibrator.vibrate(75);
			}
		});
	}
	public static void jumpMarketToApp()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW); 
				intent.setData(Uri.parse("market://details?id="+"com.jdyq.waterbear.nearme.gamecenter")); //id等于要跳转的应用包名
				mMainActivity.startActivity(intent);
			}
		});
	}
	
	public static void onShow()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// Called from MainActivity.onResume and onPause, so the script hears about
				// foreground changes.
				ExportJavaFunction.CallBackToJS(JSBridge.class,"onShow",null);
			}
		});
	}
	
	public static void onHide()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class,"onHide",null);
			}
		});
	}
	
	/**
	 * 查询提审包
	 */
	public static void getIsAudit()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				// The current flag is delivered asynchronously through the callback named
				// getIsAudit rather than returned.
				ExportJavaFunction.CallBackToJS(JSBridge.class,"getIsAudit",ChannelClass.isAudit);
			}
		});
		
	}
	public static void setIsAudit(final boolean isAudit)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				ChannelClass.isAudit = isAudit;
			}
		});
	}
	
	
	public static void getIsHarvest()
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class,"getIsHarvest",ChannelClass.isHarvest);
			}
		});
		
	}
	public static void setIsHarvest(final boolean isHarvest)
	{
		JSBridge.m_Handler.post(new Runnable() {
			public void run() {
				ChannelClass.isHarvest = isHarvest;
			}
		});
	}

}
