// Stand-in for the StartApp SDK's StartAppAd: loads and shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(final Context pContext) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}
}
