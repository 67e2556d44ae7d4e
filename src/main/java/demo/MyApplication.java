/*
 * Initializes the game-center SDK, the ad manager with debug off, and analytics pre-init with
 * logging off once per process, before MainActivity runs, so its SDK and ad calls find them set
 * up.
 */
package demo;

import android.app.Application;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.commonsdk.UMConfigure;

/**
 * Demo application.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GameCenterSDK.init("YOUR_GAMECENTER_APP_SECRET", this);

        InitParams params = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", params);


        // 友盟统计预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "oppo");
        UMConfigure.setLogEnabled(false);
    }

}
