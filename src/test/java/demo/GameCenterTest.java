package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.nearme.game.sdk.GameCenterSDK;
import com.valnotia.zhsl.nearme.gamecenter.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameCenterTest extends AppTestBase {

    @Test
    public void startSignsInAndChainsUserInfoRealNameAndRoleReport() {
        // The start-up chain shows only through these lines; a successful real-name check leaves
        // fcmStatus at 0.
        assertTrue(logs("GameCenterSDK").contains("doLogin -> onSuccess login ok"));
        assertTrue(logs("GameCenterSDK").contains("doGetUserInfo -> onSuccess {\"ssoid\":\"10086\",\"userName\":\"player10086\"}"));
        assertTrue(logs("GameCenterSDK").contains("doGetVerifiedInfo -> onSuccess 18"));
        assertTrue(logs("GameCenterSDK").contains("doReportUserGameInfoData role default/default level 1 realm default/default"
                + " chapter default extra null -> onSuccess reported"));
        assertEquals(0, ChannelClass.fcmStatus);
    }

    @Test
    public void realNameFailureKeepsOnlyTheAntiAddictionCodes() {
        ChannelClass channel = new ChannelClass();
        // Codes 1012 and 1013 are stored in fcmStatus; 1001 leaves the last stored code, 1013, in
        // place.
        GameCenterSDK.verifiedFailureCode = 1012;
        channel.getVerifiedInfo();
        idle();
        assertEquals(1012, ChannelClass.fcmStatus);
        GameCenterSDK.verifiedFailureCode = 1013;
        channel.getVerifiedInfo();
        idle();
        assertEquals(1013, ChannelClass.fcmStatus);
        GameCenterSDK.verifiedFailureCode = 1001;
        channel.getVerifiedInfo();
        idle();
        assertEquals(1013, ChannelClass.fcmStatus);
    }

    @Test
    public void moreGamesOpensTheGameCenterPageFromOverlayAndScript() {
        activity.findViewById(R.id.moreGameBtn).performClick();
        // Started from the application, so it is read from the application's queue and carries
        // NEW_TASK.
        Intent fromButton = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fromButton.getAction());
        assertTrue((fromButton.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        JSBridge.jumpLeisureSubject();
        idle();
        // The script call must open the same page as the button.
        assertEquals(fromButton.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void backKeyExitsThroughTheSdk() {
        // onKeyDown consumes the back key without finishing; the activity finishes only once the
        // SDK's exit answer runs on idle.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(logs("GameCenterSDK").contains("onExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scriptExitGameExitsThroughTheSdk() {
        JSBridge.exitGame();
        idle();
        assertTrue(logs("GameCenterSDK").contains("onExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void antiAddictionBlocksOnlyStatus1013() {
        // A dialog shows only for status 1013 with the argument true: 1012 with true and 1013 with
        // false show none.
        ChannelClass.fcmStatus = 1012;
        JSBridge.openAntiAddiction(true);
        idle();
        ChannelClass.fcmStatus = 1013;
        JSBridge.openAntiAddiction(false);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        JSBridge.openAntiAddiction(true);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // It can't be cancelled; its positive button finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payHandsTheOrderToSinglePayWhichAnswersUnpaid() {
        new ChannelClass().doPay();
        String pay = logs("GameCenterSDK").get(logs("GameCenterSDK").size() - 1);
        assertTrue(pay, pay.matches("doSinglePay order=\\d+ attach=自定义字段 amount=1 name=商品名称 desc=购买后获得500-钻石金色宝箱"
                + " callback=http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url cachedChannel=false -> onFailure 1004 unpaid"));
    }
}
