package com.ea.happy.jumper;

import com.ea.happy.jumper.SceneManager.SceneType;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

/**
 * LoadingScene Class This Scene shows a "Loading..." text on a white background
 * 
 */
public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		setBackground(new Background(Color.WHITE));
		// The x of 400 is only a placeholder; it is replaced below once the scaled width is known.
		Text txtLoading = new Text(400, 240, gameContext.scoreFont, "Loading...",
				vertexBufferObjectManager);
		txtLoading.setScale(0.5f);
		// Centres the text on x = 240. For example, a width of 200 gives 240 - 100 = 140.
		float tempX = 240 - (txtLoading.getWidth() / 2);
		txtLoading.setX(tempX);
		attachChild(txtLoading);
	}

	/**
	 * Stub function
	 */
	@Override
	public void onSceneShown() {
	}

	/**
	 * Stub function
	 */
	@Override
	public void onBackKeyPressed() {
	}

	/**
	 * Return the scene type
	 */
	@Override
	public SceneType getSceneType() {
		return SceneType.MENU;
	}

	/**
	 * Detach all children and unload the scene
	 */
	@Override
	public void unloadScene() {
		this.clearChildScene();
		this.detachChildren();
		this.reset();
		this.detachSelf();
		this.dispose();
	}
}
