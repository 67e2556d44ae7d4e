// Stand-in for the ad SDK's advance native request: each load fills one ad. Only tests set the
// failure switches.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;

public class NativeAdvanceAd {
    /** When set, loads fail with this code and message. */
    public static NativeAdError loadError;
    /** When set, binding a loaded ad reports this interaction error instead of a show. */
    public static NativeAdError interactError;

    private final String mPosId;
    private final INativeAdvanceLoadListener mListener;
    private NativeAdData mData;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        final NativeAdError error = loadError;
        mData = new NativeAdData(mPosId, interactError);
        Ads.post("native advance " + mPosId + (error == null ? " loaded" : " failed " + error), () -> {
            if (error == null) {
                mListener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(mData));
            } else {
                mListener.onAdFailed(error.code, error.msg);
            }
        });
    }

    public void destroyAd() {
        Log.i("MobAd", "native advance " + mPosId + " destroy");
        if (mData != null) {
            mData.valid = false;
        }
    }
}
