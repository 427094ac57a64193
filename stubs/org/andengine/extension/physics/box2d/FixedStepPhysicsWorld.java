// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the world at a fixed rate, as many steps
// as the elapsed time holds.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

	private final float mStepSeconds;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStepSeconds = 1f / pStepsPerSecond;
	}

	@Override
	protected void step(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mStepSeconds) {
			super.step(mStepSeconds);
			mSecondsElapsedAccumulator -= mStepSeconds;
		}
	}
}
