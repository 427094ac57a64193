// Stand-in for Box2D's Body: a circle or an axis-aligned box, in metres. A dynamic body takes
// gravity, impulses (as velocity change over mass) and linear damping, and stops against static
// boxes; rotation and friction are left out.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Body {

	private final BodyDef.BodyType mType;
	private final Vector2 mPosition;
	private final Vector2 mLinearVelocity = new Vector2(0, 0);
	private final float mRadius;
	private final float mHalfWidth;
	private final float mHalfHeight;
	private final float mMass;
	private float mLinearDamping;
	private boolean mActive = true;
	private Object mUserData;

	/** A circle when pRadius is above 0, else a box of the given half size. */
	public Body(final BodyDef.BodyType pType, final float pX, final float pY, final float pRadius,
			final float pHalfWidth, final float pHalfHeight, final float pDensity) {
		mType = pType;
		mPosition = new Vector2(pX, pY);
		mRadius = pRadius;
		mHalfWidth = pHalfWidth;
		mHalfHeight = pHalfHeight;
		mMass = pDensity * (pRadius > 0 ? (float) Math.PI * pRadius * pRadius : 4 * pHalfWidth * pHalfHeight);
	}

	/**
	 * Writing to this vector moves the body here. libGDX returns a reused copy that the body
	 * ignores, and moving a body takes setTransform.
	 */
	public Vector2 getPosition() {
		return mPosition;
	}

	public Vector2 getWorldCenter() {
		return mPosition;
	}

	/**
	 * Likewise writable here, where libGDX needs setLinearVelocity.
	 */
	public Vector2 getLinearVelocity() {
		return mLinearVelocity;
	}

	public void applyLinearImpulse(final Vector2 pImpulse, final Vector2 pPoint) {
		if (mType == BodyDef.BodyType.DynamicBody && mActive) {
			mLinearVelocity.x += pImpulse.x / mMass;
			mLinearVelocity.y += pImpulse.y / mMass;
		}
	}

	public void setLinearDamping(final float pLinearDamping) {
		mLinearDamping = pLinearDamping;
	}

	public boolean isActive() {
		return mActive;
	}

	public void setActive(final boolean pActive) {
		mActive = pActive;
	}

	public void setUserData(final Object pUserData) {
		mUserData = pUserData;
	}

	public BodyDef.BodyType getType() {
		return mType;
	}

	/** One step of a dynamic body: gravity, damping, then the move. */
	public void step(final Vector2 pGravity, final float pSeconds) {
		mLinearVelocity.x += pGravity.x * pSeconds;
		mLinearVelocity.y += pGravity.y * pSeconds;
		final float damping = 1 / (1 + pSeconds * mLinearDamping);
		mLinearVelocity.x *= damping;
		mLinearVelocity.y *= damping;
		mPosition.x += mLinearVelocity.x * pSeconds;
		mPosition.y += mLinearVelocity.y * pSeconds;
	}

	/** Pushes this circle out of a box it overlaps and drops its speed into the box. */
	public void collideWith(final Body pBox) {
		final float nearestX = Math.max(pBox.mPosition.x - pBox.mHalfWidth, Math.min(pBox.mPosition.x + pBox.mHalfWidth, mPosition.x));
		final float nearestY = Math.max(pBox.mPosition.y - pBox.mHalfHeight, Math.min(pBox.mPosition.y + pBox.mHalfHeight, mPosition.y));
		final float dx = mPosition.x - nearestX;
		final float dy = mPosition.y - nearestY;
		final float distance = (float) Math.sqrt(dx * dx + dy * dy);
		if (distance == 0 || distance >= mRadius) {
			return;
		}
		final float normalX = dx / distance;
		final float normalY = dy / distance;
		mPosition.x += normalX * (mRadius - distance);
		mPosition.y += normalY * (mRadius - distance);
		final float speedIn = mLinearVelocity.x * normalX + mLinearVelocity.y * normalY;
		if (speedIn < 0) {
			mLinearVelocity.x -= normalX * speedIn;
			mLinearVelocity.y -= normalY * speedIn;
		}
	}
}
