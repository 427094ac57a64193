// Stand-in for libGDX's Vector2, as AndEngine's Box2D extension uses it.
package com.badlogic.gdx.math;

public class Vector2 {

	public float x;
	public float y;

	public Vector2(final float x, final float y) {
		this.x = x;
		this.y = y;
	}
}
