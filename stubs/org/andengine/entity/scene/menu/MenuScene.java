// Stand-in for AndEngine's MenuScene: a scene in camera coordinates whose items are hit by their
// bounds; lifting a finger on an item calls the listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Places the items one under another, centred on the camera. */
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem item : mMenuItems) {
			height += item.getHeight();
		}
		float y = (mCamera.getHeight() - height) / 2;
		for (IMenuItem item : mMenuItems) {
			item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight();
		}
	}

	public void closeMenuScene() {
		if (getParent() instanceof Scene) {
			((Scene) getParent()).clearChildScene();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX() - getX();
		final float y = pSceneTouchEvent.getY() - getY();
		for (IMenuItem item : mMenuItems) {
			if (item.contains(x, y)) {
				if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
					// The listener's boolean is dropped and the touch still counts as handled;
					// AndEngine returns the listener's result.
					mOnMenuItemClickListener.onMenuItemClicked(this, item, x, y);
				}
				return true;
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {

		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
