// Stand-in for the ad SDK's interstitial: ready on load; shown as a plain dialog whose dismissal
// closes it.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Activity mActivity;
    private final String mPosId;
    private IInterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        Ads.post(name() + " " + mPosId + " ready", () -> mListener.onAdReady());
    }

    public void showAd() {
        Ads.showDialog(mActivity, name() + " " + mPosId, () -> mListener.onAdShow(), this::closed);
    }

    String name() {
        return "interstitial";
    }

    void closed() {
        mListener.onAdClose();
    }
}
