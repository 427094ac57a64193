/*
 * Plays the game scene through taps, Back presses and Looper time, reading GameScene's private
 * fields by reflection and sometimes writing them, as with lives. Each game starts from the main
 * menu through play, which taps Play and waits out the loading scene. placeBall moves the ball's
 * physics body directly and zeroes its speed, then lets one short tick pass so the scene reacts to
 * the new place. Scene y grows downward here, so climbing means a smaller y, and sections,
 * milestones and the camera limit all lie at negative y.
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

import android.content.Intent;

import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	/**
	 * Filled by startGame; play and the restart steps may swap game for a newer scene.
	 */
	private AdGameActivity activity;
	private GameScene game;

	/** The app started, Play tapped on the main menu, and the game scene shown. */
	static GameScene play(AdGameActivity activity) {
		// 2400 ms gets past the splash to the menu's items. The tap at (240, 420) is where these
		// tests find Play, and 150 ms covers the loading scene.
		run(2400);
		tap(activity, 240, 420);
		run(150);
		// The cast fails if the loading scene is still current.
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	private void startGame() {
		activity = AdGameActivityTest.start();
		game = play(activity);
	}

	/** A game with at least one coin: coins are placed at random. */
	private void startGameWithCoins() throws Exception {
		startGame();
		// Coins are random, so this may retry several times. Each retry presses Back before the
		// first tap, which returns to the menu, and then plays a fresh game.
		while (((List<?>) field(game, "coins")).isEmpty()) {
			back(activity);
			game = play(activity);
		}
	}

	private Object get(String name) throws Exception {
		return field(game, name);
	}

	private void set(String name, Object value) throws Exception {
		// Uses GameScene.class, so only fields declared there can be set. Field.set unboxes an
		// Integer into an int field, as set("lives", 5) needs.
		Field field = GameScene.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(game, value);
	}

	/** Puts the ball's centre at a place in the scene, at rest, as if it had climbed there. */
	private void placeBall(float x, float y) throws Exception {
		Body body = (Body) get("ballBody");
		// The body works in metres, which are scene pixels over 32, so y 640 becomes 20. With the
		// Body shown here, getPosition hands out its own vector, so writing to it moves the body.
		body.getPosition().x = x / 32;
		body.getPosition().y = y / 32;
		// With zero speed, the 20 ms that follow move the ball only by what gravity adds in that
		// time.
		body.getLinearVelocity().x = 0;
		body.getLinearVelocity().y = 0;
		run(20);
	}

	private Shape ball() throws Exception {
		return (Shape) get("ballSprite");
	}

	private Camera camera() {
		return ResourcesManager.getInstance().camera;
	}

	@Test
	public void firstTapLaunchesTheBallAndShowsTheScoreBar() throws Exception {
		startGame();
		run(500);
		// Half a second with no tap: the ball rests near y 665, within one pixel, and the game has
		// not started.
		assertEquals(665, ball().getY(), 1);
		assertFalse((Boolean) get("isStarted"));

		// The first tap launches the ball wherever it lands, so this left-side tap does not push
		// and the score stays 0.
		tap(activity, 100, 600);
		run(100);
		assertTrue((Boolean) get("isBallLaunched"));
		// A smaller y means the ball rose.
		assertTrue(ball().getY() < 600);
		assertFalse(((Body) get("groundBody")).isActive());
		Entity hud = camera().getHUD();
		assertTrue(((Shape) get("scoreBackground")).getParent() == hud);
		assertEquals("0", ((Text) get("scoreText")).getText());
		// The best-score label shows highScore1 as it stands at launch.
		assertEquals("" + ResourcesManager.getInstance().highScore1, ((Text) get("bestScoreText")).getText());
		assertTrue(((Shape) get("scoreText")).getParent() == hud);
	}

	@Test
	public void sideTapsPushTheBallAndScoreOncePerMilestone() throws Exception {
		startGame();
		// platforms lie at random: with lives in hand a hit on the way does not end the game
		set("lives", 5);
		// The first tap only launches; x is the reference for the side pushes that follow.
		tap(activity, 240, 400);
		float x = ball().getX();

		// A tap left of centre pushes the ball left, and this first push scores 1.
		tap(activity, 100, 400);
		float left = ball().getX();
		assertTrue(left < x);
		assertEquals(1, get("score"));
		// the ball has not yet climbed past the next milestone
		tap(activity, 400, 400);
		tap(activity, 400, 400);
		// After two right taps and 100 ms, the ball is right of where the left push left it, yet
		// the score and its label stay at 1.
		run(100);
		assertTrue(ball().getX() > left);
		assertEquals(1, get("score"));
		assertEquals("1", ((Text) get("scoreText")).getText());

		// 100 px above nextMilestone (a smaller y) is past it, so the next side tap scores 2.
		placeBall(240, (Integer) get("nextMilestone") - 100);
		tap(activity, 400, 400);
		assertEquals(2, get("score"));
	}

	@Test
	public void cameraFollowsTheBallUpwardOnlyWithinItsBounds() throws Exception {
		startGame();
		// Before launch the camera is centred at y 400.
		assertEquals(400, camera().getCenterY(), 0);
		tap(activity, 240, 400);
		// Far above the start; the camera is expected to centre on the ball within a pixel.
		placeBall(240, -1000);
		float top = camera().getCenterY();
		assertEquals(ball().getY(), top, 1);
		// Falling back (y growing) does not pull the camera down; it keeps its highest place.
		run(300);
		assertTrue(ball().getY() > top);
		assertEquals(top, camera().getCenterY(), 0);

		// Above the limit the camera stops: if SCORE_LIMIT were 10000, the ball at -10500 would
		// leave the centre at -9600.
		placeBall(240, -AppConstants.SCORE_LIMIT - 500);
		assertEquals(-AppConstants.SCORE_LIMIT + 400, camera().getCenterY(), 0);
	}

	@Test
	public void platformCostsALifeOnceAndEndsTheGameWithNoneLeft() throws Exception {
		startGame();
		set("lives", 1);
		((Shape[]) get("lifeIcons"))[0].setVisible(true);
		// Launch with one life, shown by the first life icon.
		tap(activity, 240, 400);
		// the ball falls back onto the starting strip and stays in it for a while
		run(1500);
		// Staying in the strip for 1500 ms costs exactly one life, and with 0 left the ball is
		// still launched.
		assertEquals(0, get("lives"));
		assertFalse(((Shape[]) get("lifeIcons"))[0].isVisible());
		assertTrue((Boolean) get("isBallLaunched"));
		// counted platforms are armed again when the sections move
		List<?> platforms = (List<?>) get("platforms");
		Shape strip = (Shape) platforms.get(0);
		// The strip that was counted is set to ignore updates, so it cannot take a second life.
		assertTrue(strip.isIgnoreUpdate());
		// 15 px below trigger A's scene y counts as reaching it, and the strip is armed again.
		placeBall(240, ((Shape) get("sectionTriggerA")).getSceneY() + 15);
		assertFalse(strip.isIgnoreUpdate());

		// With no lives left, landing on the second platform ends the game: the ball is no longer
		// launched and ballChild hangs on the ball sprite.
		Shape platform = (Shape) platforms.get(1);
		placeBall(platform.getSceneX() + platform.getWidth() / 2, platform.getSceneY() + 10);
		assertFalse((Boolean) get("isBallLaunched"));
		assertTrue(((Shape) get("ballChild")).getParent() == ball());
	}

	@Test
	public void coinAddsALifeUpToFive() throws Exception {
		startGameWithCoins();
		tap(activity, 240, 400);
		Shape coin = (Shape) ((List<?>) get("coins")).get(0);
		// 20 px right of and below the coin's scene position, so the ball overlaps it.
		placeBall(coin.getSceneX() + 20, coin.getSceneY() + 20);
		// Lives start at 0 in a new game, so the coin gives 1 and shows the first icon.
		assertEquals(1, get("lives"));
		assertFalse(coin.isVisible());
		assertTrue(((Shape[]) get("lifeIcons"))[0].isVisible());
		// the sections' move shows a collected coin again
		placeBall(240, ((Shape) get("sectionTriggerA")).getSceneY() + 15);
		assertTrue(coin.isVisible());

		// A fresh game with five lives checks the cap: the coin leaves lives at 5.
		startGameWithCoins();
		set("lives", 5);
		tap(activity, 240, 400);
		coin = (Shape) ((List<?>) get("coins")).get(0);
		placeBall(coin.getSceneX() + 20, coin.getSceneY() + 20);
		assertEquals(5, get("lives"));
	}

	@Test
	public void sectionsLeapfrogAsTheBallReachesTheirTriggers() throws Exception {
		startGame();
		tap(activity, 240, 400);
		Entity groupA = (Entity) get("platformGroupA");
		Entity groupB = (Entity) get("platformGroupB");
		Shape triggerA = (Shape) get("sectionTriggerA");
		Shape triggerB = (Shape) get("sectionTriggerB");
		// Section A starts at -4495 and B at -9495, 5000 px higher.
		assertEquals(-4495, groupA.getY(), 0);
		assertEquals(-9495, groupB.getY(), 0);

		// Trigger A moves the stage to 2, leaves B in place and disarms trigger A.
		placeBall(240, triggerA.getSceneY() + 15);
		assertEquals(2, get("stage"));
		assertEquals(-9495, groupB.getY(), 0);
		assertTrue(triggerA.isIgnoreUpdate());

		// Trigger B lifts A by 10000 px, from -4495 to -14495, above B. It re-arms trigger A and
		// disarms B.
		placeBall(240, triggerB.getSceneY() + 15);
		assertEquals(3, get("stage"));
		assertEquals(-14495, groupA.getY(), 0);
		assertFalse(triggerA.isIgnoreUpdate());
		assertTrue(triggerB.isIgnoreUpdate());

		// Trigger A again lifts B by 10000 px to -19495, so the two groups keep leapfrogging.
		placeBall(240, triggerA.getSceneY() + 15);
		assertEquals(4, get("stage"));
		assertEquals(-19495, groupB.getY(), 0);
	}

	/** Launches the ball, scores one point with a side tap, then drops the ball on a platform. */
	private void endGameWithScoreOne() throws Exception {
		// Launch, then a right-side tap, the first push, scores 1.
		tap(activity, 240, 400);
		tap(activity, 400, 400);
		// Lives keep their starting 0, so this platform ends the game.
		Shape platform = (Shape) ((List<?>) get("platforms")).get(1);
		placeBall(platform.getSceneX() + platform.getWidth() / 2, platform.getSceneY() + 10);
	}

	@Test
	public void backPausesTheGameAndResumeOrBackGoesOn() throws Exception {
		startGame();
		set("lives", 5);
		tap(activity, 240, 400);
		back(activity);
		run(200);
		// Back after launch opens pauseMenu as a child scene and stops the game from updating.
		assertTrue(game.getChildScene() == get("pauseMenu"));
		assertTrue(game.isIgnoreUpdate());
		float y = ball().getY();
		// While paused, a side tap neither moves the ball nor scores.
		tap(activity, 400, 600);
		run(200);
		assertEquals(y, ball().getY(), 0);
		assertEquals(0, get("score"));

		// A second Back closes the pause menu and lets the game update again.
		back(activity);
		assertTrue(game.getChildScene() == null);
		assertFalse(game.isIgnoreUpdate());
		tap(activity, 400, 600);
		assertEquals(1, get("score"));
		assertTrue(ball().getY() != y);

		back(activity);
		// (240, 355) is where the test finds the pause menu's resume item, and (240, 445) its way
		// back to the menu.
		tap(activity, 240, 355);
		assertTrue(game.getChildScene() == null);
		assertFalse(game.isIgnoreUpdate());

		back(activity);
		tap(activity, 240, 445);
		run(150);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}

	@Test
	public void backBeforeTheFirstTapOrAfterTheEndReturnsToTheMenu() throws Exception {
		startGame();
		// Before the first tap, Back goes straight to the menu with no pause.
		back(activity);
		run(250);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);

		game = play(activity);
		endGameWithScoreOne();
		// After 1400 ms the result menu is up, and Back there also returns to the menu.
		run(1400);
		back(activity);
		run(250);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}

	@Test
	public void gameOverBreaksTheBallAndShowsTheResultWithItsLabel() throws Exception {
		startGame();
		ResourcesManager resources = ResourcesManager.getInstance();
		endGameWithScoreOne();
		// At game over the ball sprite turns fully transparent with ballChild attached, and no
		// child scene is shown yet.
		assertEquals(0, ball().getAlpha(), 0);
		assertTrue(((Shape) get("ballChild")).getParent() == ball());
		assertTrue(game.getChildScene() == null);

		// 1400 ms after the game ends, resultMenu is the child scene.
		run(1400);
		assertTrue(game.getChildScene() == get("resultMenu"));
		Text finalScore = (Text) get("finalScoreText");
		assertEquals("1", finalScore.getText());
		// The score is centred on x 240: a text 40 wide sits at x 220.
		assertEquals(240 - finalScore.getWidth() / 2, finalScore.getX(), 0);
		// Score 1 beats the stored best of 0, and the test expects region 25 as the label for that
		// case.
		assertTrue(((Sprite) get("resultLabel")).getTextureRegion() == resources.gameplayRegions[25]);
		// The new best is written to preferences at once, and the best label shows it.
		assertEquals(1, activity.getSharedPreferences("pref_data2", 0).getInt("key_scr_high_1", 0));
		assertEquals("1", ((Text) get("bestScoreText")).getText());
		run(1600);
		// By 3000 ms the final score hangs on the camera HUD.
		assertTrue(finalScore.getParent() == camera().getHUD());

		// a score that neither beats the best nor enters the table
		activity.getSharedPreferences("pref_data2", 0).edit().putInt("key_scr_high_2", 5).putInt("key_scr_high_3", 2).commit();
		// The stored table becomes 1, 5, 2, with the first key left at 1 by the previous game. A
		// score of 1 only ties the best and is below the third entry.
		resources.loadHighScores();
		// Back from the result menu returns to the menu before a new game starts.
		back(activity);
		game = play(activity);
		endGameWithScoreOne();
		run(1400);
		assertTrue(((Sprite) get("resultLabel")).getTextureRegion() == resources.gameplayRegions[24]);
		// The third entry stays 2, so the second game's 1 did not enter the table.
		assertEquals(2, resources.highScore3);
	}

	@Test
	public void resultMenuRatesSharesRestartsAndGoesHome() throws Exception {
		startGame();
		endGameWithScoreOne();
		run(1400);

		// The result buttons lie on y 565: 88 restarts, 189 goes home, 290 rates and 391 shares.
		tap(activity, 290, 565);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Rate opens APP_PREFIX followed by the package name.
		assertEquals(AppConstants.APP_PREFIX + AppConstants.PACKAGE_NAME, rate.getDataString());

		tap(activity, 391, 565);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(AppConstants.SHARE_APP + AppConstants.PACKAGE_NAME, share.getStringExtra(Intent.EXTRA_TEXT));

		tap(activity, 88, 565);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LoadingScene);
		// Restart shows the loading scene and disposes the finished game at once; 150 ms later a
		// new GameScene is current.
		assertTrue(game.isDisposed());
		run(150);
		BaseScene restarted = SceneManager.getInstance().getCurrentScene();
		assertTrue(restarted instanceof GameScene && restarted != game);

		game = (GameScene) restarted;
		endGameWithScoreOne();
		run(1400);
		tap(activity, 189, 565);
		run(150);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}

	private static String table(ResourcesManager scores) {
		// The three entries, best first, joined by spaces.
		return scores.highScore1 + " " + scores.highScore2 + " " + scores.highScore3;
	}

	@Test
	public void highScoreTableKeepsItsOrderAndTies() {
		AdGameActivityTest.start();
		ResourcesManager scores = ResourcesManager.getInstance();
		// The order of adding does not matter: 30, 50 and 10 give 50 30 10.
		scores.addHighScore(30);
		scores.addHighScore(50);
		scores.addHighScore(10);
		assertEquals("50 30 10", table(scores));
		// A score equal to a middle entry enters and pushes the lowest out, so 10 is dropped.
		scores.addHighScore(30);
		assertEquals("50 30 30", table(scores));
		// A second 50 goes in beside the first, and the 30s shift down to leave 50 50 30.
		scores.addHighScore(50);
		assertEquals("50 50 30", table(scores));
		scores.addHighScore(30);
		assertEquals("50 50 30", table(scores));
		// Reloading from preferences gives the same table, so each change was stored.
		scores.loadHighScores();
		assertEquals("50 50 30", table(scores));
	}
}
