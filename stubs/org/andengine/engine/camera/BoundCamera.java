// Stand-in for AndEngine's BoundCamera: once its bounds are enabled, the centre stays inside them.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (!mBoundsEnabled) {
			super.setCenter(pCenterX, pCenterY);
			return;
		}
		final float halfWidth = getWidth() / 2;
		final float halfHeight = getHeight() / 2;
		// Bounds narrower than the view pin the centre at min plus half-width; AndEngine centres
		// on them instead.
		super.setCenter(Math.max(mBoundsXMin + halfWidth, Math.min(mBoundsXMax - halfWidth, pCenterX)),
				Math.max(mBoundsYMin + halfHeight, Math.min(mBoundsYMax - halfHeight, pCenterY)));
	}
}
