/*
 * Checks the main menu by tapping its items in camera coordinates once the splash has passed. It
 * covers Play, the high-score table, the store search, the effects and music switches, and how
 * pausing and resuming the activity treats the theme. It uses AdGameActivityTest's helpers and
 * reflection, and checks each switch in three places: ResourcesManager's flags, the scene's
 * off-mark sprites and the pref_data2 preferences.
 */
package com.ea.happy.jumper;

import static com.ea.happy.jumper.AdGameActivityTest.back;
import static com.ea.happy.jumper.AdGameActivityTest.field;
import static com.ea.happy.jumper.AdGameActivityTest.run;
import static com.ea.happy.jumper.AdGameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {

	/**
	 * Taken before any activity starts, so the tests rely on getInstance returning these same
	 * objects afterward.
	 */
	private final SceneManager scenes = SceneManager.getInstance();
	private final ResourcesManager resources = ResourcesManager.getInstance();

	/** The app started and past its splash, with the menu's items shown. */
	private AdGameActivity startToMenu() {
		AdGameActivity activity = AdGameActivityTest.start();
		// 2400 ms, as in GameSceneTest.play, gets past the splash and shows the menu's items.
		run(2400);
		return activity;
	}

	private SharedPreferences preferences(AdGameActivity activity) {
		return activity.getSharedPreferences("pref_data2", Context.MODE_PRIVATE);
	}

	@Test
	public void playShowsLoadingThenNewGameAndUnloadsMenu() {
		AdGameActivity activity = startToMenu();
		BaseScene menu = scenes.getCurrentScene();

		tap(activity, 240, 420);
		// Right after the tap the loading scene is current and the old menu is already disposed;
		// 150 ms later the game is also the engine's scene.
		assertTrue(scenes.getCurrentScene() instanceof LoadingScene);
		assertTrue(menu.isDisposed());
		run(150);
		assertTrue(scenes.getCurrentScene() instanceof GameScene);
		assertTrue(resources.engine.getScene() == scenes.getCurrentScene());
	}

	@Test
	public void highScoresShowTheThreeScoresAndBackReturnsToNewMenu() throws Exception {
		AdGameActivity activity = startToMenu();
		// Only the first two keys are set, so after loadHighScores the third entry reads 0.
		preferences(activity).edit().putInt("key_scr_high_1", 70).putInt("key_scr_high_2", 40).commit();
		resources.loadHighScores();
		BaseScene menu = scenes.getCurrentScene();

		// (148, 615) is where the test finds the high-score button.
		tap(activity, 148, 615);
		BaseScene highScores = scenes.getCurrentScene();
		assertTrue(highScores instanceof HighScoreScene);
		assertEquals("70", ((Text) field(highScores, "txtScore1")).getText());
		assertEquals("40", ((Text) field(highScores, "txtScore2")).getText());
		assertEquals("0", ((Text) field(highScores, "txtScore3")).getText());

		back(activity);
		run(150);
		assertTrue(scenes.getCurrentScene() instanceof MainMenuScene);
		// Back builds a new menu scene instead of reusing the one that was disposed.
		assertTrue(scenes.getCurrentScene() != menu);
	}

	@Test
	public void moreGamesOpensTheMarketSearch() {
		AdGameActivity activity = startToMenu();
		// (332, 615) is where the test finds the more-games button, which opens GOOGLE_STORE in a
		// view intent.
		tap(activity, 332, 615);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(AppConstants.GOOGLE_STORE, intent.getDataString());
	}

	@Test
	public void fxSwitchShowsTheOffMarkAndIsKeptAfterARestart() throws Exception {
		AdGameActivity activity = startToMenu();
		Shape offMark = (Shape) field(scenes.getCurrentScene(), "sprFxIcon");
		assertFalse(offMark.isVisible());

		// (192, 140) switches effects off: the flag is cleared, the off mark shows and false is
		// stored.
		tap(activity, 192, 140);
		assertFalse(resources.fxEnabled);
		assertTrue(offMark.isVisible());
		assertFalse(preferences(activity).getBoolean("key_game_fx", true));

		// A second start reads the stored false back, so the new menu shows the off mark at once.
		startToMenu();
		assertFalse(resources.fxEnabled);
		assertTrue(((Shape) field(scenes.getCurrentScene(), "sprFxIcon")).isVisible());
		tap(activity, 192, 140);
		assertTrue(resources.fxEnabled);
		assertTrue(preferences(activity).getBoolean("key_game_fx", false));
	}

	@Test
	public void musicSwitchStopsAndLoopsTheThemeAgain() throws Exception {
		AdGameActivity activity = startToMenu();
		Shape offMark = (Shape) field(scenes.getCurrentScene(), "sprMusicIcon");

		// (282, 140) switches music off: the theme stops, the off mark shows and false is stored.
		tap(activity, 282, 140);
		assertFalse(resources.musicEnabled);
		assertFalse(resources.themeMusic.isPlaying());
		assertTrue(offMark.isVisible());
		assertFalse(preferences(activity).getBoolean("key_game_music", true));

		// Switching music on again plays the theme, set to loop.
		tap(activity, 282, 140);
		assertTrue(resources.musicEnabled);
		assertTrue(resources.themeMusic.isPlaying());
		assertTrue(resources.themeMusic.isLooping());
		assertFalse(offMark.isVisible());
		assertTrue(preferences(activity).getBoolean("key_game_music", false));
	}

	@Test
	public void pauseAndResumePauseThenPlayTheTheme() {
		// The controller is kept so the test can pause and resume the activity itself.
		ActivityController<AdGameActivity> controller = Robolectric.buildActivity(AdGameActivity.class).setup();
		run(2400);
		assertTrue(resources.themeMusic.isPlaying());
		// Pausing the activity pauses the theme, and resuming plays it again.
		controller.pause();
		assertFalse(resources.themeMusic.isPlaying());
		controller.resume();
		assertTrue(resources.themeMusic.isPlaying());

		// with music switched off the theme stays silent
		tap(controller.get(), 282, 140);
		// pause() returns the controller, so resume() can be chained on it.
		controller.pause().resume();
		assertFalse(resources.themeMusic.isPlaying());
	}
}
