// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: the app only sets its path.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
