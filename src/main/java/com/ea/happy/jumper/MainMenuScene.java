package com.ea.happy.jumper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.ea.happy.jumper.SceneManager.SceneType;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * MainMenu Scene Class
 * Shows the main menu of the game with play, high score, more games,
 * sound and music options
 * 
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	
	// Menu Key Codes for selections
	private final static byte MENU_ID_PLAY  = 0;
	private final static byte MENU_ID_SCORE = 1;
	private final static byte MENU_ID_MORE  = 2;
	private final static byte MENU_ID_FX = 3;
	private final static byte MENU_ID_MUSIC = 4;
	

	// Menu object
	private MenuScene menuScene;
	
	// Menu Icons for FX on/off and Music on/off
	private Sprite sprFxIcon;
	private Sprite sprMusicIcon;
	


	/**
	 * Implements the createScene method
	 */
	@Override
	public void createScene() {
		createBackground();
		createSprites();
		createMenu();
		if(gameContext.musicEnabled && !gameContext.themeMusic.isPlaying()) {
			gameContext.themeMusic.setLooping(true);
			gameContext.themeMusic.play();
		}
	}
	

	/**
	 * Implement onSceneShow Method for the scene
	 */
	@Override
	public void onSceneShown() {
		// Show Ad
		gameContext.activity.adViewAdMobBannerLayout.setVisibility(View.VISIBLE);
		gameContext.activity.adStartApp.setVisibility(View.VISIBLE);
		gameContext.activity.startAppAd.loadAd();
		// The counter is incremented after it is read, so the full-screen ad shows on the first
		// showing and then on every fifth (values 0, 5, 10, ...).
		if(gameContext.menuAdCounter++ % 5 == 0) {
			gameContext.activity.startAppAd.showAd(); // show the ad
            gameContext.activity.startAppAd.loadAd(); // load the next ad
		}
	}
	
	/**
	 * Provides the back key functionality to the main menu screen
	 * Back key press on main menu will exit the app
	 */
	@Override
	public void onBackKeyPressed() {
		// Ends the whole process at once, without going through the normal activity finish.
		System.exit(0);
	}
	

	/**
	 * Returns the scenetype
	 */
	@Override
	public SceneType getSceneType() {
		return SceneType.GAME;
	}
	

	/**
	 * Detach all the objects from the scene and return them to
	 * memory pool. Unload the scene.
	 */
	@Override
	public void unloadScene() {
		// The menu is detached on its own because it is a child scene, which is not one of this
		// scene's ordinary children.
		menuScene.detachChildren();
		menuScene.detachSelf();
		this.clearChildScene();
		this.detachChildren();
		this.reset();
		this.detachSelf();
		this.dispose();
		
	}
	

	/**
	 * Event Handler for the Menu objects
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
			final float pMenuItemLocalX, final float pMenuItemLocalY) {
		
		// Play Click sound
		if(gameContext.fxEnabled) gameContext.selectSound.play();
		
		// Take Action based on menu item clicked
		switch (pMenuItem.getID()) {
		case MENU_ID_PLAY:
			gameContext.activity.runOnUiThread(new Runnable(){
				public void run(){
                	// Show Ad
        			if((gameContext.playAdCounter++)%5 == 0) {
        				gameContext.activity.startAppAd.showAd(); // show the ad
                        gameContext.activity.startAppAd.loadAd(); // load the next ad
        			}
        			else if(gameContext.playAdCounter == 3) {
        				Chartboost.showInterstitial("Default");
        			}
				}
			});
			// startGame is called on the engine thread straight away. It does not wait for the ad
			// Runnable posted to the UI thread.
			SceneManager.getInstance().startGame();
			return true;
		case MENU_ID_SCORE:
			gameContext.activity.runOnUiThread(new Runnable(){
				public void run(){
                	// Show Ad 
					gameContext.activity.startAppAd.showAd(); // show the ad
                    gameContext.activity.startAppAd.loadAd(); // load the next ad
				}
			});
			SceneManager.getInstance().showHighScoreScene();
			return true;
		case MENU_ID_MORE:
			Intent goToMarket = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(AppConstants.APP_STORE));
			gameContext.activity.startActivity(goToMarket);
			return true;
		case MENU_ID_FX:
			gameContext.activity.runOnUiThread(new Runnable(){
				public void run(){
                	// Show Ad 
                	Chartboost.showInterstitial("Default");
				}
			});
			// The icon is an "off" overlay: it is visible only while the setting is disabled. The
			// new value is saved at once so it outlasts a restart.
			gameContext.fxEnabled = !gameContext.fxEnabled;
			sprFxIcon.setVisible((gameContext.fxEnabled)?false:true);
			gameContext.saveSettings();
			return true;
		case MENU_ID_MUSIC:
			gameContext.activity.runOnUiThread(new Runnable(){
				public void run(){
                	// Show Ad 
                	Chartboost.showInterstitial("Default");
				}
			});
			gameContext.musicEnabled = !gameContext.musicEnabled;
			sprMusicIcon.setVisible((gameContext.musicEnabled)?false:true);
			// Turning music on starts the looping theme only if it is not already playing. Turning
			// it off pauses and rewinds, so the next start begins from the top.
			if(gameContext.musicEnabled && !gameContext.themeMusic.isPlaying()) {
				gameContext.themeMusic.setLooping(true);
				gameContext.themeMusic.play();
			}
			else if(gameContext.themeMusic.isPlaying()) {
				gameContext.themeMusic.pause();
				gameContext.themeMusic.seekTo(0);
			}
			gameContext.saveSettings();
			return true;
		default:
			return false;
		}
	}
	

	/**
	 * Create Background for the scene
	 */
	private void createBackground(){
		setBackground(new Background(193.0f/255.0f, 52.0f/255.0f, 52.0f/255.0f));
	}
	

	/**
	 * Create Menu Sprites and place them at correct positions
	 */
	private void createSprites() {
		// Create the title text 
		final Sprite sprTtlGame = new Sprite(41, 219, gameContext.gameplayRegions[20], vertexBufferObjectManager);
		attachChild(sprTtlGame);
		
		// The icons are created here but attached to the menu scene in createMenu, so they draw
		// above the menu items.
		sprFxIcon = new Sprite(166, 115, gameContext.gameplayRegions[0], vertexBufferObjectManager);
		
		sprMusicIcon = new Sprite(256, 115, gameContext.gameplayRegions[4], vertexBufferObjectManager);
	}
	

	/**
	 * Create Menu Object and place Menu Items to it.
	 */
	private void createMenu() {
		// Create the menu object
		menuScene = new MenuScene(camera);
		menuScene.setPosition(0,0);
		

		// Create the sprite menu items
		final IMenuItem itmPlay = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ID_PLAY, gameContext.gameplayRegions[6], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmScore = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ID_SCORE, gameContext.gameplayRegions[9], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmMore = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ID_MORE, gameContext.gameplayRegions[3], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmFx = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ID_FX, gameContext.gameplayRegions[1], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmMusic = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ID_MUSIC, gameContext.gameplayRegions[5], vertexBufferObjectManager), 1.2f, 1);
		
		menuScene.addMenuItem(itmPlay);
		menuScene.addMenuItem(itmScore);
		menuScene.addMenuItem(itmMore);
		menuScene.addMenuItem(itmFx);
		menuScene.addMenuItem(itmMusic);
		// buildAnimations lays out the items, so the setPosition calls below must come after it or
		// they would be overridden.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);
		

		// Set the postion of the menu items at their correct locations
		itmPlay.setPosition(149, 360);
		itmScore.setPosition(81, 565);
		itmMore.setPosition(265, 565);
		// Play, score and more stay hidden until the timer below fires 0.25 s later. Then each one
		// scales from 0.6 to 1 over 1 s with an overshoot ease.
		itmPlay.setVisible(false);
		itmScore.setVisible(false);
		itmMore.setVisible(false);
		
		// Handle the animation of approaching the menu objects
		registerUpdateHandler(new TimerHandler(0.25f, new ITimerCallback() 
	    { 
	    public void onTimePassed(final TimerHandler pTimerHandler) 
	    { 
	    	itmPlay.setVisible(true);
	    	itmPlay.registerEntityModifier(new ScaleModifier(1f, 0.6f, 1f, EaseBackOut.getInstance()));
	    	itmScore.setVisible(true);
	    	itmScore.registerEntityModifier(new ScaleModifier(1f, 0.6f, 1f, EaseBackOut.getInstance()));
	    	itmMore.setVisible(true);
	    	itmMore.registerEntityModifier(new ScaleModifier(1f, 0.6f, 1f, EaseBackOut.getInstance()));
	    }
	    }));
		

		itmFx.setPosition(157, 105);
		itmMusic.setPosition(247, 105);
		menuScene.setOnMenuItemClickListener(this);
		// Setting the menu as the child scene is what routes touches to the menu items and to
		// onMenuItemClicked.
		setChildScene(menuScene);
		
		menuScene.attachChild(sprFxIcon);
		sprFxIcon.setVisible((gameContext.fxEnabled)?false:true);
		menuScene.attachChild(sprMusicIcon);
		sprMusicIcon.setVisible((gameContext.musicEnabled)?false:true);
	}
	
}
