// Stand-in for AndEngine's PhysicsWorld: steps its active bodies on every update, then moves the
// connected shapes.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	private final Vector2 mGravity;
	private final ArrayList<Body> mBodies = new ArrayList<Body>();
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mGravity = pGravity;
	}

	public void addBody(final Body pBody) {
		mBodies.add(pBody);
	}

	public void destroyBody(final Body pBody) {
		mBodies.remove(pBody);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		mPhysicsConnectors.clear();
	}

	/** Impulses change velocity at once, so no force is ever pending. */
	public void clearForces() {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		step(pSecondsElapsed);
		for (PhysicsConnector connector : mPhysicsConnectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	protected void step(final float pSeconds) {
		for (Body body : mBodies) {
			if (body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {
				body.step(mGravity, pSeconds);
				// Only dynamic-against-static contacts are resolved; Box2D also collides dynamic
				// bodies with each other and with kinematic ones.
				for (Body other : mBodies) {
					if (other.isActive() && other.getType() == BodyDef.BodyType.StaticBody) {
						body.collideWith(other);
					}
				}
			}
		}
	}

	@Override
	public void reset() {
	}

	public void dispose() {
		mBodies.clear();
		mPhysicsConnectors.clear();
	}
}
