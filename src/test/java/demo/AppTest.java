package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnotia.zhsl.nearme.gamecenter.R;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import layaair.game.config.config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import privacyview.PrivacyPolicyActivity;
import privacyview.TermsActivity;

public class AppTest extends AppTestBase {

    @Test
    public void startsFullScreenWithEngineAndPrivacyOverlay() {
        // The window must be full screen from the start.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The engine's first log line is expected to end with the cache directory the app hands
        // it.
        assertTrue(logs("GameEngine").get(0).endsWith("CacheDir=" + activity.getCacheDir()));
        // Comparing classes with equals demands exactly View, not a subclass, as the content
        // frame's first child.
        assertEquals(View.class, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("隐私政策", ((Button) activity.findViewById(R.id.btn_privacy)).getText().toString());
        assertEquals("用户协议", ((Button) activity.findViewById(R.id.btn_user)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.moreGameBtn).getVisibility());
    }

    @Test
    public void overlayButtonsOpenPrivacyPolicyAndUserAgreement() {
        activity.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // Each started intent builds its target screen, whose first text must equal the matching
        // string resource.
        assertEquals(activity.getString(R.string.privacy_policy_text), shownText(Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get()));
        activity.findViewById(R.id.btn_user).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(activity.getString(R.string.user_agreement_text), shownText(Robolectric.buildActivity(TermsActivity.class, terms).setup().get()));
    }

    private static String shownText(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Reads the first child of the layout's root, so both layouts must keep their text view
        // first.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void pauseResumeAndDestroyReachScriptAnalyticsEngineAndAds() {
        // Clearing drops start-up lines, so the lists below hold only lifecycle effects.
        ShadowLog.clear();
        controller.pause();
        idle();
        controller.resume();
        idle();
        // The expected lists show what each step adds: each pause sends onHide, ends the analytics
        // page and session, and pauses the engine; resume mirrors that; stop and destroy destroy
        // the engine, exit the ad SDK and kill the process through analytics.
        controller.pause().stop().destroy();
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.onHide(null)", "demo.JSBridge.onShow(null)", "demo.JSBridge.onHide(null)"), logs("ExportJavaFunction"));
        assertEquals(Arrays.asList("page end MainActivity", "session pause", "page start MainActivity", "session resume",
                "page end MainActivity", "session pause", "kill process"), logs("Umeng"));
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), logs("GameEngine"));
        assertEquals(Arrays.asList("exit"), logs("MobAd"));
    }

    @Test
    public void auditAndHarvestFlagsAreSetAndReadBack() {
        // isAudit starts true, as AppTestBase sets it; only the getters are expected to answer the
        // script.
        JSBridge.getIsAudit();
        JSBridge.setIsAudit(false);
        JSBridge.getIsAudit();
        JSBridge.setIsHarvest(true);
        JSBridge.getIsHarvest();
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.getIsAudit(true)", "demo.JSBridge.getIsAudit(false)", "demo.JSBridge.getIsHarvest(true)"),
                logs("ExportJavaFunction").subList(1, 4));
    }

    @Test
    public void vibrateShortAndJumpMarketToApp() {
        JSBridge.vibrateShort();
        JSBridge.jumpMarketToApp();
        idle();
        // The short vibration is expected to last 75 ms.
        assertEquals(75, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store call opens the app's market details page as an ACTION_VIEW intent.
        assertEquals("market://details?id=com.jdyq.waterbear.nearme.gamecenter", market.getDataString());
    }

    @Test
    public void onlineUpdateCheckStartsTheEngine() {
        ShadowLog.clear();
        // Robolectric reports an active network by default, so the check is expected to start the
        // engine and leave the auto-update path unused.
        activity.checkApkUpdate(activity);
        idle();
        assertEquals("init", logs("GameEngine").get(0).substring(0, 4));
        assertTrue(logs("AutoUpdateAPK").isEmpty());
    }

    @Test
    public void offlineUpdateCheckAsksForNetworkSettings() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the check asks in a dialog to open the network settings.
        shadowOf(network).setActiveNetworkInfo(null);
        activity.checkApkUpdate(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        // Settings open for a result with AR_CHECK_UPDATE, so the activity can check again when
        // the player returns.
        assertEquals(MainActivity.AR_CHECK_UPDATE, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        ShadowLog.clear();
        shadowOf(network).setActiveNetworkInfo(online);
        // Returning with the network back retries the check, which now starts the engine.
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
        idle();
        assertEquals("init", logs("GameEngine").get(0).substring(0, 4));

        shadowOf(network).setActiveNetworkInfo(null);
        activity.checkApkUpdate(activity);
        // The negative button gives up and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateValueHandsOverToAutoUpdateAndNetworkCheckCanBeOff() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // CheckNetwork=0 makes isOpenNetwork true without a network, and IsHandleUpdateAPK=1 is
        // expected to hand the check to the auto-update path, which answers the callback with 1
        // and logs once.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0\n".getBytes()));
        assertTrue(activity.isOpenNetwork(activity));
        final Integer[] result = new Integer[1];
        activity.checkApkUpdate(activity, value -> result[0] = value);
        idle();
        assertEquals(Integer.valueOf(1), result[0]);
        assertEquals(1, logs("AutoUpdateAPK").size());
    }
}
