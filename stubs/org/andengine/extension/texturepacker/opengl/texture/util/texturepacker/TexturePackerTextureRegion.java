// Stand-in for AndEngine's TexturePackerTextureRegion: a region of the atlas, by id, with its size.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturePackerTextureRegion implements ITextureRegion {

	private final int mID;
	private final int mWidth;
	private final int mHeight;

	public TexturePackerTextureRegion(final int pID, final int pWidth, final int pHeight) {
		mID = pID;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getID() {
		return mID;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
