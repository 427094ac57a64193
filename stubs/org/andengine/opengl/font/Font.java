// Stand-in for AndEngine's Font: a size; no glyphs are rendered.
package org.andengine.opengl.font;

public class Font {

	private final float mSize;
	private boolean mLoaded;

	public Font(final float pSize) {
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	/**
	 * Only sets a flag.
	 */
	public void load() {
		mLoaded = true;
	}

	public void unload() {
		mLoaded = false;
	}
}
