// Stand-in for AndEngine's ScaleModifier: sets the end scale at once.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.EaseBackOut;

public class ScaleModifier implements IEntityModifier {

	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final EaseBackOut pEaseFunction) {
		mToScale = pToScale;
	}

	@Override
	public void applyTo(final Entity pEntity) {
		pEntity.setScale(mToScale);
	}
}
