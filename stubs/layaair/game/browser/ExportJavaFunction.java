// Stand-in for the game engine's bridge back to script: there is no script here, so it logs each
// call as the script would receive it.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", cls.getName() + "." + method + "(" + value + ")");
    }
}
