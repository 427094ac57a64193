// Stand-in for AndEngine's PhysicsFactory: bodies placed and sized from their shapes, 32 pixels
// to a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.shape.Shape;

public class PhysicsFactory {

	public static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Shape pShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Shape pShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, 0);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final Shape pShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef, final float pRadius) {
		// Only density reaches the body here; the fixture's friction and restitution go unused.
		final Body body = new Body(pBodyType, (pShape.getSceneX() + pShape.getWidth() / 2) / PIXEL_TO_METER_RATIO,
				(pShape.getSceneY() + pShape.getHeight() / 2) / PIXEL_TO_METER_RATIO, pRadius,
				pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO, pShape.getHeight() / 2 / PIXEL_TO_METER_RATIO,
				pFixtureDef.density);
		pPhysicsWorld.addBody(body);
		return body;
	}
}
