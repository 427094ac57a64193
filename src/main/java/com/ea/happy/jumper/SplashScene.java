package com.ea.happy.jumper;

import com.ea.happy.jumper.SceneManager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * Splash Scene Class
 * This Scene is shown at the app starts
 * 
 */
public class SplashScene extends BaseScene {

	private Sprite sprBg;

	@Override
	public void createScene() {

		// Set background image
		sprBg = new Sprite(0, 0, gameContext.splashRegions[0],
				vertexBufferObjectManager) {

			// Dithering is turned on for this sprite only, just before it is drawn, to reduce
			// colour banding in the full-screen image.
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// The base preDraw must run first so the sprite's usual GL state is set before
				// dithering is added.
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// Attach background
		attachChild(sprBg);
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
		return SceneType.SPLASH;
	}

	/**
	 * Detach all children and unload the scene
	 */
	@Override
	public void unloadScene() {
		// Teardown order: drop any child scene, detach the entities, reset state, remove this
		// scene from its parent, then free its resources.
		this.clearChildScene();
		this.detachChildren();
		this.reset();
		this.detachSelf();
		this.dispose();
	}

}
