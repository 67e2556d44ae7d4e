// Stand-in for the game engine's APK updater. There is no update server here, so it always
// reports 1 (no update, go on) through its callback on the main looper.
package layaair.autoupdateversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, final ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no update found");
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(1));
    }
}
