/*
 * Shows the privacy policy screen: on creation it only inflates the layout
 * activity_privacy_policy, with no other setup.
 */
package privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.valnotia.zhsl.nearme.gamecenter.R;

public class PrivacyPolicyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
	}
}
