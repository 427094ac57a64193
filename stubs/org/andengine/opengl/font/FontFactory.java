// Stand-in for AndEngine's FontFactory: checks that the font asset is there and fails if not.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Texture, anti-aliasing and color are ignored here, unlike AndEngine, which renders glyphs
	 * with them.
	 */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing font asset: " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pSize);
	}
}
