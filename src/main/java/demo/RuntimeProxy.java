package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the engine's value queries for the hosting activity.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

	private Activity mActivity;

	public RuntimeProxy(Activity activity) {
		mActivity = activity;
	}

	@Override
	public Object laya_get_value(String key) {
		// Only the key CacheDir is answered, with the activity's cache path as text; any other key
		// gives null.
		if ("CacheDir".equals(key)) {
			return mActivity.getCacheDir().toString();
		}
		return null;
	}
}
