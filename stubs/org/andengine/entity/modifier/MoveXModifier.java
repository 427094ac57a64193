// Stand-in for AndEngine's MoveXModifier: sets the end x at once.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier implements IEntityModifier {

	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		mToX = pToX;
	}

	@Override
	public void applyTo(final Entity pEntity) {
		pEntity.setX(mToX);
	}
}
