package com.ea.happy.jumper;

import android.view.View;

import com.ea.happy.jumper.SceneManager.SceneType;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/**
 * HighScore Scene Class
 * This Scene is shown when we select the highscore option at the menu
 * @see MainMenuScene
 * 
 */
public class HighScoreScene extends BaseScene {
	
	// Text Objects
	private Text txtScore1, txtScore2, txtScore3;
	
	
	@Override
	public void createScene() {
		createBackground();
		createSpriteObjects();
	}
	

	/**
	 * Implement onSceneShow Method for the scene
	 */
	@Override
	public void onSceneShown() {
		// Show Ad
		gameContext.activity.adViewAdMobBannerLayout.setVisibility(View.VISIBLE);
		gameContext.activity.adStartApp.setVisibility(View.VISIBLE);
	}
	

	/**
	 * Provides the back key functionality to the high score screen
	 * Back key asks the scene manager to show the main menu after a short delay
	 */
	@Override
	public void onBackKeyPressed() {
			// The switch is delayed 0.1 s on the update thread instead of running inside the key
			// event.
			registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
			{ 
			    public void onTimePassed(final TimerHandler pTimerHandler) 
			    { 
					SceneManager.getInstance().showMenuScene(); 	
			    }
			}));
	}
	

	/**
	 * Return the scenetype
	 */
	@Override
	public SceneType getSceneType() {
		return SceneType.ABOUT;
	}
	
	/**
	 * Detach all the objects from the scene and return them to
	 * memory pool. Unload the scene.
	 */
	@Override
	public void unloadScene() {
		this.detachChildren();
		this.reset();
		this.detachSelf();
		this.dispose();
	}
	

	/**
	 * Create Background for the scene
	 */
	private void createBackground(){
				// The components are 0 to 1 floats, so the 0 to 255 values are divided by 255.
				setBackground(new Background(193.0f/255.0f, 52.0f/255.0f, 52.0f/255.0f));
	}
	

	/**
	 * Create the title sprite and the high score texts and place them at correct positions
	 */
	private void createSpriteObjects() {
			// HighScore Title Sprite
			final Sprite sprTtlHighScore = new Sprite(85, 146, gameContext.gameplayRegions[22], vertexBufferObjectManager);
			attachChild(sprTtlHighScore);
			
			// Create Text Showing First High Score
			txtScore1 = new Text(0, 0, gameContext.scoreFont, "0123456789", new TextOptions(
					HorizontalAlign.LEFT), vertexBufferObjectManager);
			txtScore1.setText("" + gameContext.highScore1);
			// Centres each score on x = 240 using the width after setText, so longer scores shift
			// left.
			float tempX = 240 - (txtScore1.getWidth() / 2);
			txtScore1.setPosition(tempX, 270);
			
			// Create Text Showing Second High Score
			txtScore2 = new Text(0, 0, gameContext.scoreFont, "0123456789", new TextOptions(
					HorizontalAlign.LEFT), vertexBufferObjectManager);
			txtScore2.setText("" + gameContext.highScore2);
			tempX = 240 - (txtScore2.getWidth() / 2);
			txtScore2.setPosition(tempX, 370);
			
			// Create Text Showing Third High Score
			txtScore3 = new Text(0, 0, gameContext.scoreFont, "0123456789", new TextOptions(
					HorizontalAlign.LEFT), vertexBufferObjectManager);
			txtScore3.setText("" + gameContext.highScore3);
			tempX = 240 - (txtScore3.getWidth() / 2);
			txtScore3.setPosition(tempX, 470);
			
			// Attach The Text Objects
			attachChild(txtScore1);
			attachChild(txtScore2);
			attachChild(txtScore3);
	}

}
