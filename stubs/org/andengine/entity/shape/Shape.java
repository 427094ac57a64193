// Stand-in for AndEngine's rectangular shapes: a size, bounds in scene coordinates for hits and
// collisions, and a touch callback.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Shape extends Entity {

	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/**
	 * Scale is ignored here; AndEngine tests against the shape's transformed corners, so scaled or
	 * rotated shapes hit differently.
	 */
	public boolean contains(final float pX, final float pY) {
		final float x = getSceneX();
		final float y = getSceneY();
		return pX >= x && pX < x + getWidth() && pY >= y && pY < y + getHeight();
	}

	public boolean collidesWith(final Shape pOtherShape) {
		final float x = getSceneX();
		final float y = getSceneY();
		final float otherX = pOtherShape.getSceneX();
		final float otherY = pOtherShape.getSceneY();
		return x < otherX + pOtherShape.getWidth() && otherX < x + getWidth()
				&& y < otherY + pOtherShape.getHeight() && otherY < y + getHeight();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/** Nothing is drawn, so this is never called. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
