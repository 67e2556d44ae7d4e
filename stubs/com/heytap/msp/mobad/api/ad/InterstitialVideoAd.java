// Stand-in for the ad SDK's interstitial video: an interstitial whose video plays to its end
// before it closes.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends InterstitialAd {
    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        setAdListener(listener);
        mListener = listener;
    }

    @Override
    String name() {
        return "interstitial video";
    }

    @Override
    void closed() {
        mListener.onVideoPlayComplete();
        mListener.onAdClose();
    }
}
