// Stand-in for the game-center SDK (sign-in, real-name, pay and exit are the game center's own
// services). One player signs in on this device; answers come on the main looper, as the SDK's do.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK sInstance = new GameCenterSDK();
    /** Real-name answer: 0 is an adult player; a test may set a failure code such as 1012 or 1013. */
    public static int verifiedFailureCode = 0;
    /** Pay answers unpaid; only a test sets this. */
    public static boolean paid = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mToken;
    /**
     * This is a fixed value, so every sign-in in this stub gets the same ssoid, whereas the real
     * SDK gives the signed-in account's own.
     */
    private final String mSsoid = "10086";

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init");
        sInstance.mContext = context.getApplicationContext();
        sInstance.mToken = null;
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    private void answer(final ApiCallback callback, final String what, final String result, final int failureCode) {
        Log.i(TAG, what + (failureCode == 0 ? " -> onSuccess " : " -> onFailure " + failureCode + " ") + result);
        mHandler.post(() -> {
            if (failureCode == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(result, failureCode);
            }
        });
    }

    /**
     * This stub signs in at once with a fresh random token and ignores the context, whereas the
     * real SDK goes through the game center's account sign-in.
     */
    public void doLogin(Context context, ApiCallback callback) {
        mToken = UUID.randomUUID().toString();
        answer(callback, "doLogin", "login ok", 0);
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (mToken == null) {
            answer(callback, "doGetTokenAndSsoid", "not signed in", 1001);
            return;
        }
        try {
            answer(callback, "doGetTokenAndSsoid", new JSONObject().put("token", mToken).put("ssoid", mSsoid).toString(), 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (mToken == null || !mToken.equals(param.token) || !mSsoid.equals(param.ssoid)) {
            answer(callback, "doGetUserInfo", "invalid token", 1002);
            return;
        }
        answer(callback, "doGetUserInfo", "{\"ssoid\":\"" + mSsoid + "\",\"userName\":\"player" + mSsoid + "\"}", 0);
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        answer(callback, "doGetVerifiedInfo", verifiedFailureCode == 0 ? "18" : "not verified", verifiedFailureCode);
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        answer(callback, "doReportUserGameInfoData " + param, mToken == null ? "not signed in" : "reported", mToken == null ? 1001 : 0);
    }

    /**
     * This stub answers from the paid switch without any pay screen or charge, unlike the real
     * SDK.
     */
    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        answer(callback, "doSinglePay " + payInfo, paid ? "paid" : "unpaid", paid ? 0 : 1004);
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        Log.i(TAG, "onExit");
        mHandler.post(callback::exitGame);
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gamecenter://leisure_subject"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
