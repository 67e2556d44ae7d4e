package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.nearme.game.sdk.GameCenterSDK;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the phone would, with the statics that one process keeps made anew, since
 * all tests share one JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // JSBridge, AdvClass and AdvNativeClass each keep their own instances in private statics,
        // so each one is replaced.
        renew(JSBridge.class, "mAdvClass", new AdvClass());
        renew(JSBridge.class, "mAdvNativeClass", new AdvNativeClass());
        renew(AdvClass.class, "mAdvNativeClass", new AdvNativeClass());
        renew(AdvNativeClass.class, "mAdvClass", new AdvClass());
        // The defaults every test starts from: audit on, harvest off, no anti-addiction status and
        // no SDK failure.
        ChannelClass.isAudit = true;
        ChannelClass.isHarvest = false;
        ChannelClass.fcmStatus = 0;
        GameCenterSDK.verifiedFailureCode = 0;
        NativeAd.loadError = null;
        NativeAdvanceAd.loadError = null;
        NativeAdvanceAd.interactError = null;
        RewardVideoAd.loadError = null;
        RewardVideoAd.playError = null;
        // The activity initialises the image loader on start-up; destroying it first lets that
        // initialisation run again as in a new process.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // Cleared before setup, so the logs hold only this test's start-up onward.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void renew(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that very class, and set with a null
        // target works only on a static field.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-ins logged under a tag; "ExportJavaFunction" is what reached the script. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
