// Stand-in for the ad SDK's template native request: each load fills one ad. Only tests set the
// failure switch.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;

public class NativeAd {
    /** When set, loads fail with this code and message. */
    public static NativeAdError loadError;

    private final String mPosId;
    private final INativeAdListener mListener;
    private NativeAdData mData;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        final NativeAdError error = loadError;
        mData = new NativeAdData(mPosId, null);
        Ads.post("native " + mPosId + (error == null ? " loaded" : " failed " + error), () -> {
            if (error == null) {
                mListener.onAdSuccess(Collections.<INativeAdData>singletonList(mData));
            } else {
                mListener.onAdFailed(error);
            }
        });
    }

    public void destroyAd() {
        Log.i("MobAd", "native " + mPosId + " destroy");
        if (mData != null) {
            mData.valid = false;
        }
    }
}
