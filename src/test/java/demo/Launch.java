/*
 * Replays script calls on a newly built MainActivity and prints a trace. run() splits the property
 * into calls, find() picks the JSBridge method by name and argument() converts the text to the
 * method's first parameter type. Once the calls are done, print() walks the view tree. Unlike
 * AppTestBase it resets no statics and clears no log, so it sees whatever state the JVM holds when
 * it runs.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on Robolectric and performs the script's JSBridge calls given in the system
 * property "calls" ("method argument" pairs separated by ';'), running the main looper after each.
 * The stand-ins' log, and what reached the script (tag ExportJavaFunction), print as they happen;
 * what the screen shows prints at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Set before the activity is built, so start-up log lines print too.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no property the split gives one empty call, which the check below skips.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            // Limit 2 keeps everything after the name as one argument, spaces included;
            // "showNativeAd 3" gives the name and "3".
            String[] parts = call.trim().split("\\s+", 2);
            System.out.println("> JSBridge." + call.trim());
            Method method = find(parts[0]);
            // Methods with no parameters are called bare; otherwise only the first parameter's
            // type decides the conversion.
            if (method.getParameterCount() == 0) {
                method.invoke(null);
            } else {
                // A call with no argument passes empty text, which gives false for a boolean and
                // throws NumberFormatException for a number.
                method.invoke(null, argument(method.getParameterTypes()[0], parts.length > 1 ? parts[1] : ""));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== screen" + (activity.isFinishing() ? " (activity finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Drains the application's queue of started activities, printing each intent once.
        for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("== started: " + intent);
        }
    }

    /**
     * getMethods also lists inherited public methods, in no set order, so for an overloaded name
     * which one is found is not fixed.
     */
    private static Method find(String name) {
        for (Method method : JSBridge.class.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new IllegalArgumentException("JSBridge has no call " + name);
    }

    private static Object argument(Class<?> type, String text) throws Exception {
        // parseBoolean gives true only for "true" in any case; any other type, String included,
        // gets the text as is.
        if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        }
        if (type == double.class) {
            return Double.parseDouble(text);
        }
        if (type == int.class) {
            return Integer.parseInt(text);
        }
        if (type == JSONArray.class) {
            return new JSONArray(text);
        }
        return text;
    }

    /** Prints the shown views: their kind, id and text. */
    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
