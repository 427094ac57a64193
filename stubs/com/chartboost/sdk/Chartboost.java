// Stand-in for the Chartboost SDK: nothing is set up, cached or shown.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	public static void startWithAppId(final Activity pActivity, final String pAppId, final String pAppSignature) {
	}

	public static void onCreate(final Activity pActivity) {
	}

	public static void onStart(final Activity pActivity) {
	}

	public static void cacheInterstitial(final String pLocation) {
	}

	public static void showInterstitial(final String pLocation) {
	}
}
