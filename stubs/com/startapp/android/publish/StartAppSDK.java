// Stand-in for the StartApp SDK's StartAppSDK: nothing is set up, no ad network is reached.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	public static void init(final Activity pActivity, final String pDeveloperId, final String pAppId,
			final SDKAdPreferences pAdPreferences) {
	}
}
