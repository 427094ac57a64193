// Stand-in for Box2D's BodyDef, as AndEngine's Box2D extension uses it.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {

	public enum BodyType {
		StaticBody, DynamicBody
	}
}
