// Stand-in for AndEngine's IEntityModifier: nothing is animated, so a modifier applies its end
// value at once.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {

	void applyTo(Entity pEntity);
}
