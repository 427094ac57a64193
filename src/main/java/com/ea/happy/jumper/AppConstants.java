/*
 * Shared constants: store search and app-link prefixes, the package name, and the fixed 480x800
 * portrait size used by the camera, plus two mutable settings for camera width and score limit.
 */
package com.ea.happy.jumper;

public class AppConstants {
	
	public static final String APP_STORE = "market://search?q=pub:\"sample+studio\"";
	public static final String GOOGLE_STORE = "market://search?q=pub:\"sample+studio\"";
	public static final String AMAZON_STORE = "http://www.amazon.com/gp/mas/dl/android?p=\"sample+studio\"&showAll=1";

	/**
	 * Each prefix ends where an app id goes, so APP_PREFIX + PACKAGE_NAME forms a details link.
	 */
	public static final String APP_PREFIX = "market://details?id=";
	public static final String GOOGLE_APP_PREFIX = "market://details?id=";
	public static final String AMAZON_APP_PREFIX = "http://www.amazon.com/gp/mas/dl/android?p=";
	public static final String SHARE_APP = "https://play.google.com/store/apps/details?id=";

	public static final String PACKAGE_NAME = "com.ea.happy.jumper";
	
	// Width/height values to maintain aspect ratio
	public static final int SCREEN_WIDTH = 480;
	/**
	 * A 3:5 portrait ratio, which AdGameActivity uses for its camera bounds.
	 */
	public static final int SCREEN_HEIGHT = 800;
	
	// Camera width
	public static int CAMERA_WIDTH = SCREEN_WIDTH;
	
	// Score limit
	public static int SCORE_LIMIT = 100000;
}
