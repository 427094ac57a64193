// Stand-in for AndEngine's TiledTextureRegion: the frames of an animation, in order.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion {

	private final ITextureRegion[] mTextureRegions;

	/**
	 * The texture is ignored.
	 */
	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}
}
