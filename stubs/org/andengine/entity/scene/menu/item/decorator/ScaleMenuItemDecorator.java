// Stand-in for AndEngine's ScaleMenuItemDecorator: hands everything to the item it wraps (the
// selection scale only shows when drawn, and nothing is).
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator implements IMenuItem {

	private final IMenuItem mMenuItem;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		mMenuItem = pMenuItem;
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public float getWidth() {
		return mMenuItem.getWidth();
	}

	@Override
	public float getHeight() {
		return mMenuItem.getHeight();
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return mMenuItem.contains(pX, pY);
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mMenuItem.setPosition(pX, pY);
	}

	@Override
	public void setVisible(final boolean pVisible) {
		mMenuItem.setVisible(pVisible);
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mMenuItem.registerEntityModifier(pEntityModifier);
	}
}
