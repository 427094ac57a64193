// Stand-in for AndEngine's IMenuItem.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.modifier.IEntityModifier;

public interface IMenuItem {

	int getID();

	float getWidth();

	float getHeight();

	boolean contains(float pX, float pY);

	void setPosition(float pX, float pY);

	void setVisible(boolean pVisible);

	void registerEntityModifier(IEntityModifier pEntityModifier);
}
