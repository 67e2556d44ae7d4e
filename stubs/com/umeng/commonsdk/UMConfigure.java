// Stand-in for the analytics SDK's set-up (the analytics service is not part of this project).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
        Log.i("Umeng", "preInit " + appKey + " channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("Umeng", "log enabled " + enabled);
    }
}
