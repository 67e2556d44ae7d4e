package demo;

import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

/**
 * State of one native ad slot: its layout, and the request and ad of the template or advance API.
 */
public class mNativeAd {
    /**
     * There are no methods, so every field starts null and whoever owns the slot sets and reads
     * them.
     */
    public ViewGroup mContainer;
    public AQuery mAQuery;
    public NativeAd mNativeTemplateAd;
    public INativeAdData mINativeTemplateAdData;
    public NativeAdvanceAd mNativeAdvanceAd;
    public INativeAdvanceData mINativeAdvanceAdData;
}
