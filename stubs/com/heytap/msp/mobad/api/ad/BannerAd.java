// Stand-in for the ad SDK's banner: a plain labelled view, ready and shown on each load.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String mPosId;
    private final TextView mView;
    private IBannerAdListener mListener;

    public BannerAd(Activity activity, String posId) {
        mPosId = posId;
        mView = new TextView(activity);
        mView.setText("Ad " + posId);
        mView.setGravity(Gravity.CENTER);
        mView.setMinHeight(120);
        mView.setTextColor(Color.BLACK);
        mView.setBackgroundColor(Color.rgb(255, 214, 102));
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mView;
    }

    /**
     * Every load here succeeds, posting ready then shown; the SDK's banner requests an ad over the
     * network and can fail.
     */
    public void loadAd() {
        Ads.post("banner " + mPosId + " load", () -> {
            mListener.onAdReady();
            mListener.onAdShow();
        });
    }

    public void destroyAd() {
        Log.i("MobAd", "banner " + mPosId + " destroy");
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
