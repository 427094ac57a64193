package com.ea.happy.jumper;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base Scene class which is extended by the other scenes of the game 
 * Different Scenes include Splash Scene, Loading Scene, Main Menu Scene, HighScore Scene
 * 
 */
public abstract class BaseScene extends Scene {
	
	// Resource Manager object
	protected ResourcesManager gameContext;
	
	// Engine object
	protected Engine engine;
	
	// Activity object
	protected Activity activity;
	
	// The VertexBufferObjectManager
	protected VertexBufferObjectManager vertexBufferObjectManager;
	
	// The Camera object
	protected BoundCamera camera;
	
	/**
	 * Constructor
	 */
	public BaseScene() {
		// The shared engine, activity, buffer manager and camera are copied from ResourcesManager
		// before createScene runs, so subclasses can use them there; ResourcesManager must already
		// hold them when any scene is built.
		this.gameContext = ResourcesManager.getInstance();
		this.engine = gameContext.engine;
		this.activity = gameContext.activity;
		this.vertexBufferObjectManager = gameContext.vertexBufferObjectManager;
		this.camera = gameContext.camera;
		// createScene runs inside this constructor, before any subclass field initializers. A
		// subclass field given an initial value in its declaration would overwrite whatever
		// createScene stored in it, so subclasses leave such fields uninitialised.
		createScene();
		// onSceneShown is posted to the UI thread, so it runs after the constructor returns.
		// Android views such as the ad layouts may only be touched there.
		activity.runOnUiThread(new Runnable(){
			public void run(){
				onSceneShown();
			}
		});
	}
	

	/**
	 * unloadScene abstract method to be implemented by the classes
	 * extending the Base Scene
	 */
	public abstract void unloadScene();
	

	/**
	 * onBackKeyPressed abstract method to be implemented by the classes
	 * extending the Base Scene
	 */
	public abstract void onBackKeyPressed();
	

	/**
	 * onSceneShown abstract method to be implemented by the classes
	 * extending the Base Scene
	 */
	public abstract void onSceneShown();
	

	/**
	 * getSceneType abstract method to be implemented by the classes
	 * extending the Base Scene
	 */
	public abstract SceneManager.SceneType getSceneType();
	

	/**
	 * createScene abstract method to be implemented by the classes
	 * extending the Base Scene
	 */
	public abstract void createScene();
}
