// Shared by the ad SDK stand-ins: each logs what it does and answers on the main looper, as the
// ad SDK answers on the UI thread.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class Ads {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    static void post(String what, Runnable answer) {
        Log.i("MobAd", what);
        HANDLER.post(answer);
    }

    /** A plain dialog stands for a full-screen ad; dismissing it closes the ad. */
    static void showDialog(Activity activity, String what, Runnable shown, final Runnable closed) {
        new AlertDialog.Builder(activity).setTitle("Ad").setMessage(what)
                .setOnDismissListener(dialog -> closed.run()).show();
        post(what + " shown", shown);
    }
}
