/*
 * Drives a game's ad slots through the ad SDK: banner, interstitial, interstitial video and reward
 * video, each built on its first show and reloaded on later shows. Every ad is built on the static
 * mMainActivity, so that field must be set before any method here runs. The interstitial,
 * interstitial video and reward listeners show their ad once a load reports ready, so a show
 * method only starts a load. Reward video outcomes go back to the JavaScript game on the main
 * thread: 10 on a reward, 12 on a failed load, a playback error or a close.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Random;

import layaair.game.browser.ExportJavaFunction;

public class AdvClass {

	/**
	 * Bound to the main looper, so callbacks posted here run on the UI thread whatever thread the
	 * SDK calls from.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	/**
	 * Must be assigned before advInit, any init or show method, or dip2px, since each reads it
	 * without a null check.
	 */
	public static Activity mMainActivity = null;

	/**
	 * Static, so every AdvClass instance hides the same native ad object when an interstitial is
	 * shown.
	 */
	private static AdvNativeClass mAdvNativeClass = new AdvNativeClass();

	/**
	 * Banner广告
	 */
	private BannerAd mBannerAd = null;
	/**
	 * 插屏广告
	 */
	private InterstitialAd mInterstitialAd = null;
	/**
	 * 插屏视频广告
	 */
	private InterstitialVideoAd mInterstitialVideoAd = null;
	/**
	 * 激励视频广告
	 */
	private RewardVideoAd mRewardVideoAd = null;

	public static void advInit() {

		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mMainActivity));
	}

	public static void advDestroy() {
		MobAdManager.getInstance().exit(mMainActivity);
	}

	/**
	 * 随机显示插屏或者插屏视频
	 */
	public void randomShowInterstitial() {
		// While ChannelClass.isAudit is true no interstitial of either kind is requested.
		if (ChannelClass.isAudit) {
			return;
		}

		Random random = new Random();
		// nextInt(10) gives 0 to 9, so randomResult is 1 to 10; the abs call cannot change it.
		int randomResult = random.nextInt(10) + 1;
		randomResult = Math.abs(randomResult);

		// Values 1 to 4 choose the plain interstitial (4 in 10) and 5 to 10 the interstitial video
		// (6 in 10); for example, 7 plays a video.
		if (randomResult <= 4) {
			showInterstitial();
		} else {
			showInterstitialVideo();
		}
	}

	/****************************** 横幅广告 ******************************/

	public void initBanner() {
		/**
		 * 横幅广告对象
		 */
		mBannerAd = new BannerAd(mMainActivity, "444597");
		mBannerAd.setAdListener(new IBannerAdListener() {

			@Override
			public void onAdShow() {
				printStatusMsg("banner广告：onAdShow");
			}

			@Override
			public void onAdFailed(String s) {
				printStatusMsg("banner onAdFailed:errMsg=" + (s == null ? "" : s));
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdClose() {
			}

			@Override
			public void onAdReady() {
				printStatusMsg("banner广告：onAdReady");
			}

			@Override
			public void onAdFailed(int i, String s) {
			}
		});

		// The view is attached at the bottom of the activity at full width before loading; if the
		// SDK returns no view, the ad still loads but is not attached.
		View bannerView = mBannerAd.getAdView();
		if (bannerView != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM;
			mMainActivity.addContentView(bannerView, params);
		}
		mBannerAd.loadAd();
	}

	/**
	 * After closeBanner the field is null, so this rebuilds the banner and attaches a new view
	 * instead of reloading.
	 */
	public void showBanner() {
		if (mBannerAd != null) {
			// 加载布幅广告
			mBannerAd.loadAd();
		} else {
			// 初始化banner广告
			initBanner();
		}
	}

	public void closeBanner() {
		if (mBannerAd != null) {
			// The field is cleared after destroying so that a later showBanner or closeBanner does
			// not reuse the destroyed ad.
			mBannerAd.destroyAd();
			mBannerAd = null;
		}
	}

	/****************************** End Of 横幅广告 ******************************/

	/****************************** 插屏广告 ******************************/

	public void initInterstitial() {
		mInterstitialAd = new InterstitialAd(mMainActivity, "444599");
		mInterstitialAd.setAdListener(new IInterstitialAdListener() {
			// 插屏广告准备就绪
			@Override
			public void onAdReady() {
				// 展示广告

				mInterstitialAd.showAd();
			}

			// 插屏广告展示广告
			@Override
			public void onAdShow() {
				// The banner and the native ad are taken down while the interstitial is on screen.
				closeBanner();
				mAdvNativeClass.hideNativeAd_3();
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdClose() {
				// Because onAdShow destroyed the banner, this call goes through initBanner and
				// builds a fresh one.
				showBanner();
			}

			@Override
			public void onAdFailed(int i, String s) {
			}

			@Override
			public void onAdFailed(String message) {
			}

		});
		mInterstitialAd.loadAd();
	}

	public void showInterstitial() {
		if (mInterstitialAd != null) {
			// 加载插屏广告
			mInterstitialAd.loadAd();
		} else {
			// 初始化插屏广告
			initInterstitial();
		}
	}

	/****************************** End Of 插屏广告 ******************************/

	/****************************** 插屏视频广告 ******************************/

	public void initInterstitialVideo() {
		// The listener calls showAd from onAdReady, so each loadAd here or in
		// showInterstitialVideo ends in the video being shown once it is ready.
		mInterstitialVideoAd = new InterstitialVideoAd(mMainActivity, "403146", new IInterstitialVideoAdListener() {
			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdReady() {
				mInterstitialVideoAd.showAd();
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdClose() {
			}

			@Override
			public void onAdFailed(String message) {
			}

			@Override
			public void onVideoPlayComplete() {
			}

			@Override
			public void onAdFailed(int code, String message) {
			}

		});
		mInterstitialVideoAd.loadAd();
	}

	public void showInterstitialVideo() {
		if (mInterstitialVideoAd != null) {
			// 加载插屏视频广告
			mInterstitialVideoAd.loadAd();
		} else {
			// 初始化插屏视频广告
			initInterstitialVideo();
		}
	}

	/****************************** End Of 插屏视频广告 ******************************/

	/****************************** 激励视频广告 ******************************/

	public void initRewardVideo() {
		// On any path that ends without onReward, the listener reports 12 to the game; only
		// onReward reports 10.
		mRewardVideoAd = new RewardVideoAd(mMainActivity, "444606", new IRewardVideoAdListener() {

			@Override
			public void onAdSuccess() {
				printStatusMsg("请求视频广告成功.");
				mRewardVideoAd.showAd();
			}

			@Override
			public void onAdFailed(int code, String msg) {
				printStatusMsg("请求视频广告失败. code:" + code + ",msg:" + msg);
				watchRewardVideoFunc(12);
			}

			@Override
			public void onAdClick(long playTime) {
				printStatusMsg("视频广告被点击，当前播放进度 = " + playTime + " 秒");
			}

			@Override
			public void onVideoPlayStart() {
				printStatusMsg("视频开始播放.");
			}

			@Override
			public void onVideoPlayComplete() {
				printStatusMsg("视频广告播放完成.");
			}

			@Override
			public void onVideoPlayError(String msg) {
				printStatusMsg("视频播放错误，错误信息=" + msg);
				watchRewardVideoFunc(12);
			}

			@Override
			public void onVideoPlayClose(long playTime) {
				printStatusMsg("视频广告被关闭，当前播放进度 = " + playTime + " 秒");
				watchRewardVideoFunc(12);
			}

			@Override
			public void onLandingPageOpen() {
				printStatusMsg("视频广告落地页打开.");
			}

			@Override
			public void onLandingPageClose() {
				printStatusMsg("视频广告落地页关闭.");
			}

			@Override
			public void onReward(Object... args) {
				watchRewardVideoFunc(10);
			}

			@Override
			public void onAdFailed(String message) {
			}

		});
		printStatusMsg("初始化视频广告.");
		// The first load uses a fetch timeout, while later loads from showRewardVideo call loadAd
		// without parameters.
		loadingRewardVideo();

	}

	public void loadingRewardVideo() {
		// 3000L sets the fetch timeout in milliseconds, that is 3 seconds.
		RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
		mRewardVideoAd.loadAd(params);
		printStatusMsg("请求加载视频广告.");
	}

	public void showRewardVideo() {
		if (mRewardVideoAd != null) {
			// 加载激励视频广告
			mRewardVideoAd.loadAd();
			printStatusMsg("加载视频.");
		} else {
			// 初始化激励视频广告
			initRewardVideo();
			printStatusMsg("初始化视频.");
		}
	}

	/**
	 * The code is passed as a double but is cast to int before it reaches JavaScript, so 10.0
	 * arrives as 10.
	 */
	public void watchRewardVideoFunc(final double code) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				// The LayaAir bridge invokes the JavaScript handler watchRewardVideoFunc, tied to
				// JSBridge, with the integer code.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "watchRewardVideoFunc", (int) code);
			}
		});
	}

	/****************************** End Of 激励视频广告 ******************************/

	public int dip2px(float dipValue) {
		final float scale = mMainActivity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel for positive values; for example,
		// 48 dip at density 2.75 gives 132.5, which becomes 132.
		return (int) (dipValue * scale + 0.5f);
	}

	private void printStatusMsg(String msg) {
	}

}
