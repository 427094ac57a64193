// Stand-in for AndEngine's TexturePackTextureRegionLibrary: regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

public class TexturePackTextureRegionLibrary {

	private final SparseArray<TexturePackerTextureRegion> mTextureRegions = new SparseArray<TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pTextureRegion) {
		mTextureRegions.put(pTextureRegion.getID(), pTextureRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return mTextureRegions.get(pID);
	}
}
