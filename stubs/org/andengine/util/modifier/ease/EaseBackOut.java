// Stand-in for AndEngine's EaseBackOut: modifiers here jump to their end value, so it has no curve.
package org.andengine.util.modifier.ease;

public class EaseBackOut {

	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}
}
