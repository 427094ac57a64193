// Stand-in for AndEngine's PhysicsConnector: moves a shape with its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.Shape;

public class PhysicsConnector implements IUpdateHandler {

	private final Shape mShape;
	private final Body mBody;

	public PhysicsConnector(final Shape pShape, final Body pBody) {
		mShape = pShape;
		mBody = pBody;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Body angle is not copied; AndEngine's connector also rotates the shape.
		mShape.setPosition(mBody.getPosition().x * PhysicsFactory.PIXEL_TO_METER_RATIO - mShape.getWidth() / 2,
				mBody.getPosition().y * PhysicsFactory.PIXEL_TO_METER_RATIO - mShape.getHeight() / 2);
	}

	@Override
	public void reset() {
	}
}
