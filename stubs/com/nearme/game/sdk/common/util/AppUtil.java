// Stand-in for the game-center SDK's exit helper: it finishes the activity and leaves the process
// (and the JVM that runs the tests) alive.
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.util.Log;

public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        Log.i("GameCenterSDK", "exitGameProcess");
        activity.finish();
    }
}
