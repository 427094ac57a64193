// Stand-in for AndEngine's TexturePackerTextureRegion: a region of the atlas, with its id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturePackerTextureRegion implements ITextureRegion {

	private final int mID;
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	public TexturePackerTextureRegion(final int pID, final int pX, final int pY, final int pWidth, final int pHeight) {
		mID = pID;
		mX = pX;
		mY = pY;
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
