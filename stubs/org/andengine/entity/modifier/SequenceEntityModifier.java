// Stand-in for AndEngine's SequenceEntityModifier: applies its modifiers in order.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public void applyTo(final Entity pEntity) {
		for (IEntityModifier modifier : mEntityModifiers) {
			modifier.applyTo(pEntity);
		}
	}
}
