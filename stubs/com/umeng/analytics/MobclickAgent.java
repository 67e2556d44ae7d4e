// Stand-in for the analytics SDK's page and session events: it logs each event.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onPageStart(String page) {
        Log.i("Umeng", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("Umeng", "page end " + page);
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "session resume");
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "session pause");
    }

    public static void onKillProcess(Context context) {
        Log.i("Umeng", "kill process");
    }
}
