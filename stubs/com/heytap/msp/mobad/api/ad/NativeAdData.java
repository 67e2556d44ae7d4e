// Stand-in for one ad that the ad SDK's native requests fill: text, and images that the image
// loader reads from the framework's drawables, with no network.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

class NativeAdData implements INativeAdData, INativeAdvanceData {
    private final String mPosId;
    private final NativeAdError mInteractError;
    private INativeAdvanceInteractListener mInteractListener;
    boolean valid = true;

    NativeAdData(String posId, NativeAdError interactError) {
        mPosId = posId;
        mInteractError = interactError;
    }

    @Override
    public boolean isAdValid() {
        return valid;
    }

    @Override
    public List<INativeAdFile> getImgFiles() {
        return Collections.singletonList(() -> "drawable://" + android.R.drawable.ic_menu_gallery);
    }

    @Override
    public INativeAdFile getLogoFile() {
        return () -> "drawable://" + android.R.drawable.ic_dialog_info;
    }

    @Override
    public String getTitle() {
        return "Ad " + mPosId;
    }

    @Override
    public String getDesc() {
        return "A native ad of unit " + mPosId;
    }

    @Override
    public String getClickBnText() {
        return "Open";
    }

    /**
     * This stub only logs the show, whereas the real SDK reports the impression.
     */
    @Override
    public void onAdShow(View view) {
        Log.i("MobAd", "native " + mPosId + " shown");
    }

    @Override
    public void onAdClick(View view) {
        Log.i("MobAd", "native " + mPosId + " clicked");
    }

    @Override
    public void setInteractListener(INativeAdvanceInteractListener listener) {
        mInteractListener = listener;
    }

    /**
     * Unlike the real SDK, which waits for the bound container to be exposed before calling
     * onShow, this stub ignores the context and the container and answers as soon as the ad is
     * bound.
     */
    @Override
    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> Ads.post("native " + mPosId + " clicked", () -> mInteractListener.onClick()));
        }
        if (mInteractError == null) {
            Ads.post("native " + mPosId + " shown", () -> mInteractListener.onShow());
        } else {
            Ads.post("native " + mPosId + " error " + mInteractError,
                    () -> mInteractListener.onError(mInteractError.code, mInteractError.msg));
        }
    }
}
