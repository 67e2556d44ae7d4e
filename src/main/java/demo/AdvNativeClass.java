/*
 * Drives four native ad slots on top of the host activity, each kept in its own mNativeAd holder.
 * A show method adds the slot's layout over the content once, destroys any earlier request and
 * starts a new load; its success callback fills the views from the first returned ad. Slots 1 and
 * 2 use the template NativeAd API and report clicks and impressions by hand, while slots 3 and 4
 * use NativeAdvanceAd and pass click views to bindToView. Hide methods destroy the live request
 * and hide the container. Slots are chained: slot 4 falls back to an interstitial when its load
 * fails and opens slot 3 when closed or clicked, slot 3 falls back to a banner on error, and slot
 * 4 being shown clears slot 3 and the banner.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.valnotia.zhsl.nearme.gamecenter.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.TToast;

public class AdvNativeClass {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread where these
     * views live.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Static and shared by every instance. It must be assigned before any show method runs, since
     * each one inflates views, adds them to the activity and builds ad requests through it.
     */
    public static Activity mMainActivity = null;

    /**
     * Shared banner and interstitial fallback, reached from slot 3's error path, slot 4's load
     * failure and the slot 3 and slot 4 hide logic. Because it is static, every AdvNativeClass
     * instance drives the same object.
     */
    private static AdvClass mAdvClass = new AdvClass();

    /**
     * Per-slot holders, each with its container view, AQuery wrapper, live request and loaded ad
     * data. Slots 1 and 2 use the template fields, and slots 3 and 4 use the advance fields.
     */
    private mNativeAd NativeAd_1 = new mNativeAd();
    private mNativeAd NativeAd_2 = new mNativeAd();
    private mNativeAd NativeAd_3 = new mNativeAd();
    private mNativeAd NativeAd_4 = new mNativeAd();


    public AdvNativeClass() { }

    public void advInit() { }

    /**
     * Template slot with the 640x320 layout. Each call destroys the previous request and loads a
     * new one, so at most one request per slot is alive at a time.
     */
    public void showNativeAd_1() {
        // The container is built and added only on the first call and then reused, so repeated
        // calls do not stack more overlays on the activity.
        if (NativeAd_1.mContainer == null) {
            NativeAd_1.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_text_img_640_320, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainActivity.addContentView(NativeAd_1.mContainer, params);
            NativeAd_1.mAQuery = new AQuery(NativeAd_1.mContainer);
            // Hidden right after it is added, so the empty layout does not cover the screen while
            // the request is still pending.
            NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
        // Releases the old request before the field is overwritten, so it is not left alive with
        // nothing holding a reference that could destroy it.
        if (NativeAd_1.mNativeTemplateAd != null) {
            NativeAd_1.mNativeTemplateAd.destroyAd();
            NativeAd_1.mNativeTemplateAd = null;
        }
        // Slots 1 and 4 pass this same ID string, and slots 2 and 3 share the other one.
        NativeAd_1.mNativeTemplateAd = new NativeAd(mMainActivity,  "444603", new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                // Only the first ad in the list is used. A null or empty list leaves the slot
                // hidden and shows no toast.
                if (list != null && list.size() > 0) {
                    NativeAd_1.mINativeTemplateAdData = list.get(0);
                    showAd_1();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                // A failed load only shows a toast. The container stays hidden and nothing retries
                // the load.
                TToast.show(mMainActivity, "加载原生广告失败,错误码：" + nativeAdError.toString());
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                TToast.show(mMainActivity, "调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
            }
        });

        NativeAd_1.mNativeTemplateAd.loadAd();
    }

    /**
     * Fills the slot only when data is present and isAdValid holds; otherwise the container stays
     * hidden from the show step. The first image file becomes the main picture, the logo is
     * optional, and a null title, description or button text is replaced by an empty string.
     */
    private void showAd_1() {
        if (NativeAd_1.mINativeTemplateAdData != null && NativeAd_1.mINativeTemplateAdData.isAdValid()) {
            NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            if (NativeAd_1.mINativeTemplateAdData.getImgFiles() != null && NativeAd_1.mINativeTemplateAdData.getImgFiles().size() > 0) {
                // findViewById is inferred as ImageView here, so img_iv and logo_iv must be
                // ImageViews in the layout, or the call throws ClassCastException.
                showImage(NativeAd_1.mINativeTemplateAdData.getImgFiles().get(0).getUrl(), NativeAd_1.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_1.mINativeTemplateAdData.getLogoFile() != null) {
                showImage(NativeAd_1.mINativeTemplateAdData.getLogoFile().getUrl(), NativeAd_1.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_1.mAQuery.id(R.id.title_tv).text(NativeAd_1.mINativeTemplateAdData.getTitle() != null ? NativeAd_1.mINativeTemplateAdData.getTitle() : "");
            NativeAd_1.mAQuery.id(R.id.desc_tv).text(NativeAd_1.mINativeTemplateAdData.getDesc() != null ? NativeAd_1.mINativeTemplateAdData.getDesc() : "");
            // Closing only hides the container. The request and the data stay alive until
            // hideNativeAd_1 destroys them, and the next show call reloads the slot.
            NativeAd_1.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });
            // Template ads get no view binding here, so the button's click is passed to the ad
            // data by hand along with the clicked view.
            NativeAd_1.mAQuery.id(R.id.click_bn).text(NativeAd_1.mINativeTemplateAdData.getClickBnText() != null ? NativeAd_1.mINativeTemplateAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd_1.mINativeTemplateAdData.onAdClick(v);
                }
            });

            // Impression is reported against the container only after it has been made visible and
            // filled.
            NativeAd_1.mINativeTemplateAdData.onAdShow( NativeAd_1.mContainer.findViewById(R.id.native_ad_container));
        }
    }

    /**
     * Does nothing when no request is alive, such as before the first show or after an earlier
     * hide. The container is never null here, because show creates it before it creates the
     * request.
     */
    public void hideNativeAd_1() {
        if (NativeAd_1.mNativeTemplateAd != null) {
            NativeAd_1.mNativeTemplateAd.destroyAd();
            NativeAd_1.mNativeTemplateAd = null;
            NativeAd_1.mINativeTemplateAdData = null;
            NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as slot 1, but with the 320x210 template layout and the other ID string.
     */
    public void showNativeAd_2() {
        if (NativeAd_2.mContainer == null) {
            NativeAd_2.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_text_img_320_210, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainActivity.addContentView(NativeAd_2.mContainer, params);
            NativeAd_2.mAQuery = new AQuery(NativeAd_2.mContainer);
            NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }

        if (NativeAd_2.mNativeTemplateAd != null) {
            NativeAd_2.mNativeTemplateAd.destroyAd();
            NativeAd_2.mNativeTemplateAd = null;
        }
        NativeAd_2.mNativeTemplateAd = new NativeAd(mMainActivity,  "444602", new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                if (list != null && list.size() > 0) {
                    NativeAd_2.mINativeTemplateAdData = list.get(0);
                    showAd_2();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                TToast.show(mMainActivity, "加载原生广告失败,错误码：" + nativeAdError.toString());
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                TToast.show(mMainActivity, "调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
            }
        });

        NativeAd_2.mNativeTemplateAd.loadAd();
    }

    /**
     * Same filling, close and click handling as showAd_1, applied to slot 2's holder.
     */
    private void showAd_2() {
        if (NativeAd_2.mINativeTemplateAdData != null && NativeAd_2.mINativeTemplateAdData.isAdValid()) {
            NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            if (NativeAd_2.mINativeTemplateAdData.getImgFiles() != null && NativeAd_2.mINativeTemplateAdData.getImgFiles().size() > 0) {
                showImage(NativeAd_2.mINativeTemplateAdData.getImgFiles().get(0).getUrl(), NativeAd_2.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_2.mINativeTemplateAdData.getLogoFile() != null) {
                showImage(NativeAd_2.mINativeTemplateAdData.getLogoFile().getUrl(), NativeAd_2.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_2.mAQuery.id(R.id.title_tv).text(NativeAd_2.mINativeTemplateAdData.getTitle() != null ? NativeAd_2.mINativeTemplateAdData.getTitle() : "");
            NativeAd_2.mAQuery.id(R.id.desc_tv).text(NativeAd_2.mINativeTemplateAdData.getDesc() != null ? NativeAd_2.mINativeTemplateAdData.getDesc() : "");
            NativeAd_2.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });
            NativeAd_2.mAQuery.id(R.id.click_bn).text(NativeAd_2.mINativeTemplateAdData.getClickBnText() != null ? NativeAd_2.mINativeTemplateAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd_2.mINativeTemplateAdData.onAdClick(v);
                }
            });

            NativeAd_2.mINativeTemplateAdData.onAdShow(NativeAd_2.mContainer.findViewById(R.id.native_ad_container));
        }
    }

    /**
     * Mirrors hideNativeAd_1 for slot 2; it leaves the banner and the other slots untouched.
     */
    public void hideNativeAd_2() {
        if (NativeAd_2.mNativeTemplateAd != null) {
            NativeAd_2.mNativeTemplateAd.destroyAd();
            NativeAd_2.mNativeTemplateAd = null;
            NativeAd_2.mINativeTemplateAdData = null;
            NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Advance slot with the 320x210 layout. Its load listener reports failures as a code and a
     * message rather than as an error object.
     */
    public void showNativeAd_3() {
        if (NativeAd_3.mContainer == null) {
            NativeAd_3.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_advance_text_img_320_210, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainActivity.addContentView(NativeAd_3.mContainer, params);
            NativeAd_3.mAQuery = new AQuery(NativeAd_3.mContainer);
            NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
        if (NativeAd_3.mNativeAdvanceAd != null) {
            NativeAd_3.mNativeAdvanceAd.destroyAd();
            NativeAd_3.mNativeAdvanceAd = null;
        }
        NativeAd_3.mNativeAdvanceAd = new NativeAdvanceAd(mMainActivity,  "444602", new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                if (list != null && list.size() > 0) {
                    NativeAd_3.mINativeAdvanceAdData = list.get(0);
                    showAd_3();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                // The code and the message are joined with no separator, so code 5 with message
                // "x" appears as "5x" after the colon.
                TToast.show(mMainActivity, "加载原生广告失败：" + i+s);
            }
        });

        NativeAd_3.mNativeAdvanceAd.loadAd();
    }

    /**
     * Unlike the template slots, the button here only gets its text. Clicks reach the ad SDK
     * through bindToView and come back through the interact listener set below.
     */
    private void showAd_3() {
        if (NativeAd_3.mINativeAdvanceAdData != null && NativeAd_3.mINativeAdvanceAdData.isAdValid()) {
            NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            if (NativeAd_3.mINativeAdvanceAdData.getImgFiles() != null && NativeAd_3.mINativeAdvanceAdData.getImgFiles().size() > 0) {
                showImage(NativeAd_3.mINativeAdvanceAdData.getImgFiles().get(0).getUrl(), NativeAd_3.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_3.mINativeAdvanceAdData.getLogoFile() != null) {
                showImage(NativeAd_3.mINativeAdvanceAdData.getLogoFile().getUrl(), NativeAd_3.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_3.mAQuery.id(R.id.title_tv).text(NativeAd_3.mINativeAdvanceAdData.getTitle() != null ? NativeAd_3.mINativeAdvanceAdData.getTitle() : "");
            NativeAd_3.mAQuery.id(R.id.desc_tv).text(NativeAd_3.mINativeAdvanceAdData.getDesc() != null ? NativeAd_3.mINativeAdvanceAdData.getDesc() : "");
            NativeAd_3.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });
            NativeAd_3.mAQuery.id(R.id.click_bn).text(NativeAd_3.mINativeAdvanceAdData.getClickBnText() != null ? NativeAd_3.mINativeAdvanceAdData.getClickBnText() : "");

            // A click hides slot 3. An error shows a toast and switches to the shared banner, and
            // an empty onShow does nothing.
            NativeAd_3.mINativeAdvanceAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    TToast.show(mMainActivity, "原生广告被点击了");
                    NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }

                @Override
                public void onError(int i, String s) {
                    TToast.show(mMainActivity, "原生广告出错:" + i+s);
                    mAdvClass.showBanner();
                }
                @Override
                public void onShow() {

                }
            });

            NativeAdvanceContainer nativeAdvanceContainer = NativeAd_3.mContainer.findViewById(R.id.native_ad_container);
            // 添加可点击视图
            List<View> clickViews = new ArrayList<>();
            clickViews.add(NativeAd_3.mContainer.findViewById(R.id.click_bn));
            clickViews.add(NativeAd_3.mContainer.findViewById(R.id.native_ad_container));
            // bindToView needs the NativeAdvanceContainer itself, so the native_ad_container
            // layout node must be that type or the assignment above throws. Only the views in
            // clickViews report clicks through the interact listener.
            NativeAd_3.mINativeAdvanceAdData.bindToView(mMainActivity, nativeAdvanceContainer, clickViews);
        }
    }

    /**
     * Destroys and hides the slot the same way as the other slots, then closes the banner as well.
     */
    public void hideNativeAd_3() {
        if (NativeAd_3.mNativeAdvanceAd != null) {
            NativeAd_3.mNativeAdvanceAd.destroyAd();
            NativeAd_3.mNativeAdvanceAd = null;
            NativeAd_3.mINativeAdvanceAdData = null;
            NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
        // Slot 3's error path may have shown the banner in its place, so it is closed whether or
        // not a slot 3 request is alive.
        mAdvClass.closeBanner();
    }

    /**
     * Advance slot with the 640x320 layout, using the same ID string as slot 1. Unlike slot 3, a
     * failed load falls back to an interstitial.
     */
    public void showNativeAd_4() {
        if (NativeAd_4.mContainer == null) {
            NativeAd_4.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_advance_text_img_640_320, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mMainActivity.addContentView(NativeAd_4.mContainer, params);
            NativeAd_4.mAQuery = new AQuery(NativeAd_4.mContainer);
            NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }

        if (NativeAd_4.mNativeAdvanceAd != null) {
            NativeAd_4.mNativeAdvanceAd.destroyAd();
            NativeAd_4.mNativeAdvanceAd = null;
        }
        NativeAd_4.mNativeAdvanceAd = new NativeAdvanceAd(mMainActivity,  "444603", new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                if (list != null && list.size() > 0) {
                    NativeAd_4.mINativeAdvanceAdData = list.get(0);
                    showAd_4();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                TToast.show(mMainActivity, "加载原生广告失败：" + i+s);
                // Only onAdFailed triggers the interstitial. A successful load that returns an
                // empty list shows nothing and no fallback.
                mAdvClass.showInterstitial();
            }
        });

        NativeAd_4.mNativeAdvanceAd.loadAd();
    }

    /**
     * Fills slot 4 like showAd_3, but closing or clicking it leads on to slot 3, and its display
     * clears slot 3.
     */
    private void showAd_4() {
        if (NativeAd_4.mINativeAdvanceAdData != null && NativeAd_4.mINativeAdvanceAdData.isAdValid()) {
            NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            if (NativeAd_4.mINativeAdvanceAdData.getImgFiles() != null && NativeAd_4.mINativeAdvanceAdData.getImgFiles().size() > 0) {
                showImage(NativeAd_4.mINativeAdvanceAdData.getImgFiles().get(0).getUrl(), NativeAd_4.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_4.mINativeAdvanceAdData.getLogoFile() != null) {
                showImage(NativeAd_4.mINativeAdvanceAdData.getLogoFile().getUrl(), NativeAd_4.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_4.mAQuery.id(R.id.title_tv).text(NativeAd_4.mINativeAdvanceAdData.getTitle() != null ? NativeAd_4.mINativeAdvanceAdData.getTitle() : "");
            NativeAd_4.mAQuery.id(R.id.desc_tv).text(NativeAd_4.mINativeAdvanceAdData.getDesc() != null ? NativeAd_4.mINativeAdvanceAdData.getDesc() : "");
            // Closing slot 4 hides it and starts a new slot 3 load at once, which destroys any
            // slot 3 request that was already alive.
            NativeAd_4.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    showNativeAd_3();
                }
            });
            NativeAd_4.mAQuery.id(R.id.click_bn).text(NativeAd_4.mINativeAdvanceAdData.getClickBnText() != null ? NativeAd_4.mINativeAdvanceAdData.getClickBnText() : "");

            // A click also hides slot 4 and moves on to slot 3. Errors here only show a toast,
            // whereas slot 3 falls back to the banner.
            NativeAd_4.mINativeAdvanceAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    TToast.show(mMainActivity, "原生广告被点击了");
                    NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    showNativeAd_3();
                }

                @Override
                public void onError(int i, String s) {
                    TToast.show(mMainActivity, "原生广告出错:" + i+s);

                }
                @Override
                public void onShow() {
                    // When slot 4 is actually displayed, the banner and slot 3 are cleared so slot
                    // 4 is the only ad on screen. hideNativeAd_3 closes the banner too, so it
                    // is closed twice here.
                    mAdvClass.closeBanner();
                    hideNativeAd_3();
                }
            });


            NativeAdvanceContainer nativeAdvanceContainer = NativeAd_4.mContainer.findViewById(R.id.native_ad_container);
            // 添加可点击视图
            List<View> clickViews = new ArrayList<>();
            clickViews.add(NativeAd_4.mContainer.findViewById(R.id.click_bn));
            // Here the image is clickable along with the button, while slot 3 makes its whole
            // container clickable instead.
            clickViews.add(NativeAd_4.mContainer.findViewById(R.id.img_iv));
            NativeAd_4.mINativeAdvanceAdData.bindToView(mMainActivity, nativeAdvanceContainer, clickViews);
        }
    }

    /**
     * Unlike hideNativeAd_3, this leaves the banner as it is.
     */
    public void hideNativeAd_4() {
        if (NativeAd_4.mNativeAdvanceAd != null) {
            NativeAd_4.mNativeAdvanceAd.destroyAd();
            NativeAd_4.mNativeAdvanceAd = null;
            NativeAd_4.mINativeAdvanceAdData = null;
            NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }


    /**
     * getRealMetrics gives the full display size including system decorations, which can be larger
     * than the resource metrics that dip2px reads.
     */
    private DisplayMetrics getDisplayMetrics() {
        WindowManager wm = (WindowManager) mMainActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics;
    }
    /**
     * Converts dp to pixels using the activity's density, adding 0.5 before the int cast so
     * positive values round to nearest. For example, 10.3dp at density 1.5 gives 15.45 + 0.5 =
     * 15.95, which becomes 15, and 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public int dip2px(float dpValue) {
        float scale = mMainActivity.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }
    /**
     * Loads asynchronously through the Universal Image Loader singleton, which has to be
     * initialised before the first call or displayImage throws.
     */
    private void showImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
