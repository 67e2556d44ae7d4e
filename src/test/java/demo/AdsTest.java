package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.valnotia.zhsl.nearme.gamecenter.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTestBase {
    /**
     * Texts of the shown ads, not ids; SLOT_4's text also finds template slot 1, which the tests
     * expect to show the same unit 444603.
     */
    private static final String SLOT_3 = "Ad 444602";
    private static final String SLOT_4 = "Ad 444603";
    private static final String BANNER = "Ad 444597";

    /** The shown view that reads this text (an ad's title), or null. */
    private View shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the string, ignoring case, and the first
        // match found wins.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown native slot whose ad has this title, or null. */
    private View slot(String title) {
        View view = shown(title);
        // Walks up from the title to its native_ad_container, so the slot is found by its ad
        // whatever layout sits in between.
        while (view != null && view.getId() != R.id.native_ad_container) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog reads as null, so a closed ad and no ad look the same to the tests.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void bannerIsNativeSlot3() {
        JSBridge.showBanner();
        idle();
        assertNotNull(slot(SLOT_3));
        assertEquals("加载原生广告成功", ShadowToast.getTextOfLatestToast());
        JSBridge.closeBanner();
        idle();
        assertNull(slot(SLOT_3));
    }

    @Test
    public void slot3ErrorFallsBackToBannerThatHidingSlot3Closes() {
        // With the interaction switch set, slot 3 fails after loading and the banner unit is
        // expected in its place; closing the banner must then remove both.
        NativeAdvanceAd.interactError = new NativeAdError(2001, "render failed");
        JSBridge.showBanner();
        idle();
        // The code and the message are joined with no separator.
        assertEquals("原生广告出错:2001render failed", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(BANNER));
        JSBridge.closeBanner();
        idle();
        assertNull(slot(SLOT_3));
        assertNull(shown(BANNER));
    }

    @Test
    public void nativeAd2And3AreSlots3And4AndSlot4ChainsIntoSlot3() {
        JSBridge.showNativeAd(2);
        idle();
        assertNotNull(slot(SLOT_3));
        JSBridge.showNativeAd(3.0);
        idle();
        assertNotNull(slot(SLOT_4));
        assertNull("slot 4 shown clears slot 3", slot(SLOT_3));

        // Closing slot 4 here, and clicking it below, are each expected to bring slot 3 back.
        slot(SLOT_4).findViewById(R.id.close_iv).performClick();
        idle();
        assertNull(slot(SLOT_4));
        assertNotNull(slot(SLOT_3));

        JSBridge.showNativeAd(3);
        idle();
        slot(SLOT_4).findViewById(R.id.click_bn).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("原生广告被点击了"));
        assertNull(slot(SLOT_4));
        assertNotNull(slot(SLOT_3));

        JSBridge.showNativeAd(3);
        idle();
        // Both hides run before a single idle, so the expected end state holds whatever each hide
        // posts.
        JSBridge.hideNativeAd(3);
        JSBridge.hideNativeAd(2);
        idle();
        assertNull(slot(SLOT_4));
        assertNull(slot(SLOT_3));
    }

    @Test
    public void slot4LoadFailureFallsBackToInterstitial() {
        NativeAdvanceAd.loadError = new NativeAdError(1001, "no fill");
        JSBridge.showNativeAd(3);
        idle();
        assertEquals("加载原生广告失败：1001no fill", ShadowToast.getTextOfLatestToast());
        assertEquals("interstitial 444599", dialogMessage());
    }

    @Test
    public void templateSlots1And2FillTheirLayoutAndHide() throws InterruptedException {
        // Template slots 1 and 2 are reached on AdvNativeClass directly, not through JSBridge.
        AdvNativeClass ads = new AdvNativeClass();
        ads.showNativeAd_1();
        idle();
        View slot1 = slot(SLOT_4);
        assertEquals("A native ad of unit 444603", ((TextView) slot1.findViewById(R.id.desc_tv)).getText().toString());
        assertEquals("Open", ((TextView) slot1.findViewById(R.id.click_bn)).getText().toString());
        ImageView image = slot1.findViewById(R.id.img_iv);
        // The image loads off the main thread, so this polls up to 500 times at 10 ms, about 5
        // seconds, running the looper each time so the loader's result can reach the view.
        for (int i = 0; i < 500 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the image loader shows the ad's image", image.getDrawable() instanceof BitmapDrawable);
        slot1.findViewById(R.id.click_bn).performClick();
        assertTrue(logs("MobAd").contains("native 444603 clicked"));
        slot1.findViewById(R.id.close_iv).performClick();
        assertNull(slot(SLOT_4));

        ads.showNativeAd_2();
        idle();
        assertNotNull(slot(SLOT_3));
        // No idle before the check: hiding slot 2 is expected to remove it at once.
        ads.hideNativeAd_2();
        assertNull(slot(SLOT_3));

        NativeAd.loadError = new NativeAdError(1001, "no fill");
        ads.showNativeAd_1();
        idle();
        // This toast differs from the advance path's failure toast: the code is set off by a comma
        // and followed by a space.
        assertEquals("加载原生广告失败,错误码：1001 no fill", ShadowToast.getTextOfLatestToast());
        assertNull(slot(SLOT_4));
    }

    @Test
    public void fullScreenVideoIsInterstitialVideoOrSlot4() {
        // true picks interstitial video unit 403146 and false picks native slot 4; the dialog is
        // dismissed in between so the second check sees only the second call.
        JSBridge.showFullScreenVideo(true);
        idle();
        assertEquals("interstitial video 403146", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        JSBridge.showFullScreenVideo(false);
        idle();
        assertNotNull(slot(SLOT_4));
    }

    @Test
    public void interstitialHidesBannerWhileShownAndRandomOneWaitsForAudit() {
        AdvClass ads = new AdvClass();
        // AppTestBase leaves ChannelClass.isAudit true, so the random interstitial is expected to
        // show nothing.
        ads.randomShowInterstitial();
        idle();
        assertNull(dialogMessage());
        ads.showBanner();
        idle();
        ads.showInterstitial();
        idle();
        assertEquals("interstitial 444599", dialogMessage());
        // The banner is hidden while the interstitial shows and is expected back once its dialog
        // is dismissed.
        assertNull(shown(BANNER));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertNotNull(shown(BANNER));
    }

    @Test
    public void rewardVideoReportsRewardAndCloseAndItsFailures() {
        // Clearing the log first keeps only this test's script messages in the expected list.
        ShadowLog.clear();
        JSBridge.showRewardVideo();
        idle();
        RewardVideoAd.loadError = new NativeAdError(1001, "no fill");
        JSBridge.showRewardVideo();
        idle();
        RewardVideoAd.loadError = null;
        // The load succeeds this time, but playback fails.
        RewardVideoAd.playError = "decoder error";
        JSBridge.showRewardVideo();
        idle();
        JSBridge.watchRewardVideoFunc(7);
        idle();
        // In call order: the played video sends 10 then 12, each of the two failures sends 12, and
        // the direct call hands back its 7 unchanged.
        assertEquals(Arrays.asList("demo.JSBridge.watchRewardVideoFunc(10)", "demo.JSBridge.watchRewardVideoFunc(12)",
                "demo.JSBridge.watchRewardVideoFunc(12)", "demo.JSBridge.watchRewardVideoFunc(12)",
                "demo.JSBridge.watchRewardVideoFunc(7)"), logs("ExportJavaFunction"));
    }
}
