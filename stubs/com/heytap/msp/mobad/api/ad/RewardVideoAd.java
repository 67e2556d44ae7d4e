// Stand-in for the ad SDK's reward video: loads at once, and a show plays through (start,
// complete, reward, close). Only tests set the failure switches.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    /** When set, loads fail with this code and message. */
    public static NativeAdError loadError;
    /** When set, plays stop with this error. */
    public static String playError;

    private final String mPosId;
    private final IRewardVideoAdListener mListener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        Log.i("MobAd", "reward video " + mPosId + " fetch timeout " + params.fetchTimeout + " ms");
        loadAd();
    }

    public void loadAd() {
        final NativeAdError error = loadError;
        Ads.post("reward video " + mPosId + (error == null ? " loaded" : " failed " + error), () -> {
            if (error == null) {
                mListener.onAdSuccess();
            } else {
                mListener.onAdFailed(error.code, error.msg);
            }
        });
    }

    public void showAd() {
        final String error = playError;
        Ads.post("reward video " + mPosId + (error == null ? " plays" : " play error " + error), () -> {
            mListener.onVideoPlayStart();
            if (error != null) {
                mListener.onVideoPlayError(error);
                return;
            }
            mListener.onVideoPlayComplete();
            mListener.onReward();
            mListener.onVideoPlayClose(15);
        });
    }
}
