// Stand-in for the ad SDK's manager (the ad service is not part of this project).
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager sInstance = new MobAdManager();

    public static MobAdManager getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.i("MobAd", "init " + appId + " debug=" + params.debug);
    }

    public void exit(Context context) {
        Log.i("MobAd", "exit");
    }
}
