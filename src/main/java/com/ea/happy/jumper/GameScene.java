/*
 * Runs one round of a vertical jumping game: a Box2D ball climbs between side walls, each tap on
 * the left or right half of the screen kicks it up and sideways, and the camera follows it upward.
 * createScene builds everything in a fixed order, and the first tap removes the floor, launches
 * the ball and switches on the controls. Anonymous platform, coin and trigger entities check each
 * frame for contact with the ball, and these checks drive lives, stage changes and game over. Two
 * platform sections are moved above the ball in turn so the climb keeps going, and touching any
 * platform costs a life, or ends the game when none remain. Game over records the score, then
 * after delays shows a result menu; its items and the pause menu's are both handled in
 * onMenuItemClicked.
 */
package com.ea.happy.jumper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * Acts as the click listener for both the pause menu and the result menu, telling their items
 * apart by ID.
 */
public class GameScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final float SPRITE_HALF_SIZE = 25.0f;

	private static final float FRAME_STEP = 0.03125f;

	private static final byte COIN_LIMIT = 5;
	private static final byte PLATFORM_LIMIT = 18;

	private static final int BEST_SCORE_BONUS = 100;
	/**
	 * Height in pixels the camera must climb past the last milestone before a tap scores another
	 * point.
	 */
	private static final int SCORE_STEP = 300;

	private static final int WALL_WIDTH = 30;
	/**
	 * Vertical span of one platform section; rows are laid every 300 pixels from local y 0 to 4800
	 * inside it, 17 rows in all.
	 */
	private static final int SECTION_HEIGHT = 5000;
	/**
	 * Shift added to each section's placement; with it group A starts at -4495, so its lowest row,
	 * at local 4800, sits at world y 305, above the ball's start at 664.
	 */
	private static final int STAGE_OFFSET = 505;

	/**
	 * Only used to lift each coin 100 pixels above its platform row.
	 */
	private static final int SPIKE_HEIGHT = 50;

	private static final float MAX_SPEED_X = 7.50f;

	/**
	 * NO_STAGE doubles as the zero that initValues gives to score, lives and the height counters,
	 * while stage starts at FIRST_STAGE, which is 1.
	 */
	private static final byte NO_STAGE = 0;
	private static final byte FIRST_STAGE = NO_STAGE + 1;
	private static final byte MAX_LIVES = 5;

	private static final byte PLATFORM_ROWS = 12;
	private static final byte PLATFORM_KINDS = 4;
	private static final byte COLOR_VARIANTS = 3;
	private static final byte BALL_TYPE_COUNT = 2;
	private static final byte BG_COLOR_COUNT = 4;

	// ===========================================================
	// Fields
	// ===========================================================

	private PhysicsWorld physicsWorld;
	private MenuScene pauseMenu;
	private MenuScene resultMenu;
	private HUD hud;

	private Sprite ballSprite;
	private Sprite ballChild;
	private Sprite resultLabel;
	private Sprite resultBadge;
	private Sprite scoreBackground;
	private Sprite[] lifeIcons;

	/**
	 * Invisible full-width strips at local y 1000 in each section; crossing one advances the stage
	 * and moves a section.
	 */
	private Rectangle sectionTriggerA;
	private Rectangle sectionTriggerB;
	private Rectangle leftTouchArea;
	private Rectangle rightTouchArea;

	private Body ballBody;
	private Body groundBody;

	private Text scoreText;
	private Text bestScoreText;
	private Text finalScoreText;

	private Entity platformGroupA;
	private Entity platformGroupB;

	/**
	 * Both lists span both sections; platforms also holds the invisible bottom strip, so
	 * resetPlatforms can re-arm every entry.
	 */
	private ArrayList<Sprite> coins;
	private ArrayList<Rectangle> platforms;

	/**
	 * Set by the first tap; until then the back key leaves the game instead of pausing.
	 */
	private Boolean isStarted;
	/**
	 * Set only in showResult; from then on the back key returns to the menu.
	 */
	private Boolean isGameOver;
	/**
	 * Gate for every collision check; it is true from the first tap until gameOver clears it.
	 */
	private Boolean isBallLaunched;

	private Boolean isPaused;

	private Random random;
	/**
	 * Chosen once per scene in the range 0 to 3; it selects the background color, the ball texture
	 * (regions 11 to 14) and a block of three platform colors.
	 */
	private int colorIndex;

	/**
	 * Camera center Y that the climb must get above (a smaller Y) before the next tap can score.
	 */
	private int nextMilestone;
	/**
	 * Camera center Y, recorded each time the camera follows the ball upward; a smaller value
	 * means higher.
	 */
	private int maxHeight;

	/**
	 * Starts at 1 and counts section triggers crossed; its parity picks which section
	 * resetPlatforms moves.
	 */
	private int stage;
	private int score;
	/**
	 * Spare lives, from 0 to MAX_LIVES; a platform hit while it is 0 ends the game.
	 */
	private int lives;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void createScene() {
		// The order matters: physicsWorld must exist before walls and ball get bodies, groundBody
		// and ballBody before the launch handler uses them, and ballSprite before createPlatforms,
		// which attaches it last so it draws above the platforms.
		initValues();
		initBackground();
		initPhysics();

		createWalls();
		createBall();
		createHud();
		createPlatforms();

		createPauseMenu();
		createResultMenu();
	}

	@Override
	public void onSceneShown() {
		// Requests a fresh interstitial each time the scene is shown so showResult has one ready;
		// the other ad view is hidden during play.
		gameContext.activity.adMobInterstitial.loadAd(new AdRequest.Builder()
				.build());
		gameContext.activity.adStartApp.setVisibility(View.GONE);
	}

	@Override
	public void onBackKeyPressed() {

		// Before the first tap and after the result is shown, the back key leaves for the menu
		// after 0.1 s; during play it toggles pause.
		if (!isStarted) // not started
		{
			registerUpdateHandler(new TimerHandler(0.1f,
					new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							SceneManager.getInstance().exitGameToMenu();
						}
					}));
		} else if (isGameOver) // over
		{
			registerUpdateHandler(new TimerHandler(0.1f,
					new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							SceneManager.getInstance().exitGameToMenu();
						}
					}));
		} else if (isPaused) // paused
		{
			resumeGame();
		} else // not paused
		{
			pauseGame();
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.ABOUT;
	}

	@Override
	public void unloadScene() {
		registerUpdateHandler(new TimerHandler(0.01f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						physicsWorld.clearForces();
						physicsWorld.clearPhysicsConnectors();
						physicsWorld.reset();
						physicsWorld.dispose();
					}
				}));

		// The HUD is removed and the camera recentered at (240, 400), so the next scene keeps
		// neither the HUD nor the climbed view.
		camera.setHUD(null);
		camera.setCenter(240, 400);
		clearChildScene();
		detachChildren();
		reset();
		detachSelf();
		this.dispose();
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// The select sound plays for every click, even one whose ID is not handled.
		boolean handled = true;
		if (gameContext.fxEnabled) {
			gameContext.selectSound.play();
		}
		// IDs 0 and 1 come from the pause menu and 2 to 5 from the result menu; 1 and 3 both
		// return to the main menu.
		switch (pMenuItem.getID()) {
		case 0:
			resumeGame();
			break;
		case 1:
			SceneManager.getInstance().exitGameToMenu();
			break;
		case 2:
			SceneManager.getInstance().restartGame();
			break;
		case 3:			
			SceneManager.getInstance().exitGameToMenu();
			break;
		case 4:
			// Builds the app's listing address by appending the package name to APP_PREFIX and
			// opens it with an ACTION_VIEW intent.
			Uri uri = Uri.parse(AppConstants.APP_PREFIX
					+ gameContext.activity.getPackageName());
			Intent rateUs = new Intent(Intent.ACTION_VIEW, uri);
			gameContext.activity.startActivity(rateUs);
			break;
		case 5:
			// Sends the share link as plain text through the system chooser.
			String shareLink = AppConstants.SHARE_APP + AppConstants.PACKAGE_NAME;
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, shareLink);
			i.setType("text/plain");
			gameContext.activity.startActivity(Intent.createChooser(i,
					"Share App"));
			break;
		default:
			// Unknown IDs report the click as unhandled.
			handled = false;
			break;
		}
		return handled;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void initValues() {
		nextMilestone = NO_STAGE;
		maxHeight = NO_STAGE;
		stage = FIRST_STAGE;
		score = NO_STAGE;
		lives = NO_STAGE;

		isStarted = false;
		isBallLaunched = false;
		isPaused = false;
		isGameOver = false;

		random = new Random();
		// nextInt(BG_COLOR_COUNT) gives 0 to 3, matching the four rows of the background table and
		// the four blocks of platform colors.
		colorIndex = random.nextInt(BG_COLOR_COUNT);
	}

	private void initBackground() {
		int[][] bgColor = { { 92, 158, 235 }, { 223, 82, 41 }, { 227, 93, 131 },
				{ 0, 166, 81 } };
		// Divides each 0 to 255 channel by 255 to get the 0 to 1 floats Background takes.
		setBackground(new Background(bgColor[colorIndex][0] / 255f,
				bgColor[colorIndex][1] / 255f, bgColor[colorIndex][2] / 255f));
	}

	private void initPhysics() {
		// The world steps at a fixed 60 steps per second; positive Y gravity pulls the ball down
		// the screen, since Y grows downward.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
				58.8399f), false);
		registerUpdateHandler(physicsWorld);
		// Vertical bounds run from -SCORE_LIMIT down to the screen bottom, the same span as the
		// side walls, so the camera cannot scroll past the area that can be climbed.
		camera.setBounds(0, -AppConstants.SCORE_LIMIT, AppConstants.CAMERA_WIDTH, AppConstants.SCREEN_HEIGHT);
		camera.setBoundsEnabled(true);
	}

	private void createBall() {

		// Density 5, elasticity 0.35 and friction 0.9 for the ball.
		FixtureDef ballFixture = PhysicsFactory.createFixtureDef(5.0f, 0.35f,
				0.9f);

		// Drawn at the start position only; it has no body and never moves.
		Sprite ballRef = new Sprite(190, 715, gameContext.gameplayRegions[18], vertexBufferObjectManager);
		attachChild(ballRef);

		// Kept detached until gameOver attaches it to the ball.
		ballChild = new Sprite(0, 0, 50, 50, gameContext.gameplayRegions[16],
				vertexBufferObjectManager);

		// The 50x50 size gives the circle body a radius of 25, and texture index colorIndex + 11
		// ties the ball's look to the chosen background.
		ballSprite = new Sprite(215, 664, 50, 50,
				gameContext.gameplayRegions[colorIndex + 11], vertexBufferObjectManager) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// camera follows the ball upwards only
				if (ballSprite.getY() < camera.getCenterY()) {
					// maxHeight reads the center back from the camera instead of using the ball's
					// Y, because bounds are enabled and setCenter can clamp the value.
					camera.setCenter(240, ballSprite.getY());
					maxHeight = (int) camera.getCenterY();
				}
			}
		};

		ballBody = PhysicsFactory.createCircleBody(physicsWorld, ballSprite,
				BodyDef.BodyType.DynamicBody, ballFixture);
		// A damping of 2 bleeds off speed, so each tap gives a hop that slows down instead of
		// speed building up over many taps.
		ballBody.setLinearDamping(2.0f);
		// Keeps the sprite's position and rotation in step with the body after each physics step.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(ballSprite,
				ballBody));
	}

	private void createHud() {
		hud = new HUD();

		// Five icons 60 pixels apart (x = 8, 68, 128, 188, 248), all hidden at first; lifeIcons[n
		// - 1] is shown while lives is at least n.
		lifeIcons = new Sprite[MAX_LIVES];
		int spriteX = 8;
		for (int i = 0; i < MAX_LIVES; i++) {
			lifeIcons[i] = new Sprite(spriteX, 60, gameContext.gameplayRegions[15],
					vertexBufferObjectManager);
			spriteX += 60;
			hud.attachChild(lifeIcons[i]);
			lifeIcons[i].setVisible(false);
		}

		scoreBackground = new Sprite(0, 0, gameContext.gameplayRegions[23], vertexBufferObjectManager);

		Sprite ballIcon = new Sprite(113, 529,
				gameContext.gameplayRegions[19], vertexBufferObjectManager);

		// The ten-character initial text fixes the Text's glyph capacity, enough for any
		// non-negative int; setText then shows the real value.
		scoreText = new Text(160, 15, gameContext.scoreFont, "0123456789", new TextOptions(
				HorizontalAlign.LEFT), vertexBufferObjectManager);
		scoreText.setText("" + score);

		bestScoreText = new Text(380, 15, gameContext.scoreFont, "0123456789", new TextOptions(
				HorizontalAlign.LEFT), vertexBufferObjectManager);
		bestScoreText.setText("" + gameContext.highScore1);

		finalScoreText = new Text(0, 350, gameContext.statsFont, "0123456789",
				new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);

		camera.setHUD(hud);

		// first tap launches the ball and enables the left/right controls
		Rectangle touchArea = new Rectangle(0, 0, 800, 800, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,
					float X, float Y) {
				if (touchEvent.isActionDown()) {
					if (gameContext.fxEnabled)
						gameContext.rightSound.play();

					isStarted = true;
					isBallLaunched = true;
					// The first milestone sits 300 above the camera center at the moment of
					// launch.
					nextMilestone = (int) camera.getCenterY() - SCORE_STEP;

					// The upward impulse is applied at the body's center, so it launches the ball
					// without spin.
					ballBody.applyLinearImpulse(new Vector2(0, -350),
							new Vector2(ballBody.getWorldCenter().x,
									ballBody.getWorldCenter().y));

					// The floor is deactivated and destroyed so that after launch nothing holds
					// the ball at its start height.
					groundBody.setActive(false);
					physicsWorld.destroyBody(groundBody);

					hud.detachChild(this);
					hud.unregisterTouchArea(this);

					dispose();

					hud.attachChild(scoreBackground);
					hud.attachChild(scoreText);
					hud.attachChild(bestScoreText);

					// leftTouchArea and rightTouchArea are assigned further down in createHud, but
					// this handler runs only on a later touch, when both exist.
					hud.registerTouchArea(leftTouchArea);
					hud.registerTouchArea(rightTouchArea);
				}
				return true;
			}
		};
		touchArea.setAlpha(0);
		touchArea.attachChild(ballIcon);
		hud.registerTouchArea(touchArea);
		hud.attachChild(touchArea);

		// Left half of the screen: each press kicks the ball up and to the left and gives
		// updateScore a chance to add a point.
		leftTouchArea = new Rectangle(0, 0,
				240, AppConstants.SCREEN_HEIGHT, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,
						float X, float Y) {
				if (touchEvent.isActionDown()) {
					if (gameContext.fxEnabled)
						gameContext.eventLeftSound.play();

					ballBody.applyLinearImpulse(new Vector2(-90, -450),
							new Vector2(ballBody.getWorldCenter().x, ballBody
									.getWorldCenter().y));
					updateScore();
				}
				return true;
			}
		};
		leftTouchArea.setAlpha(0);

		// The right half mirrors the left half with a positive x impulse.
		rightTouchArea = new Rectangle(240, 0,
				240, AppConstants.SCREEN_HEIGHT, vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent touchEvent,
						float X, float Y) {
				if (touchEvent.isActionDown()) {
					if (gameContext.fxEnabled)
						gameContext.rightSound.play();

					ballBody.applyLinearImpulse(new Vector2(90, -450),
							new Vector2(ballBody.getWorldCenter().x, ballBody
									.getWorldCenter().y));
					updateScore();
				}
				return true;
			}
		};
		rightTouchArea.setAlpha(0);
	}

	private void createPlatforms() {

		platformGroupA = new Entity();
		platformGroupB = new Entity();
		coins = new ArrayList<Sprite>();
		platforms = new ArrayList<Rectangle>();

		Boolean isGroupA = true;
		int pickPattern = -1;
		int coinIndex = -1;
		int platformIndex = -1;

		int[][] platformColors = {
				{ 26, 71, 124 }, { 69, 67, 170 }, { 36, 107, 113 },
				{ 134, 34, 5 }, { 187, 19, 6 }, { 154, 14, 44 },
				{ 142, 2, 42 }, { 193, 13, 4 }, { 163, 7, 13 },
				{ 31, 87, 31 }, { 2, 127, 102 }, { 4, 88, 91 },
		};

		// Invisible full-width strip just under the start floor; after launch, falling onto it
		// counts as a platform hit.
		Rectangle rectangle = new Rectangle(0, 725, AppConstants.SCREEN_WIDTH,
				30, vertexBufferObjectManager) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				if (isBallLaunched && this.collidesWith(ballSprite)) {
					shakePlatforms();
					// Stopping its own updates makes the strip react once; resetPlatforms turns
					// updates back on.
					this.setIgnoreUpdate(true);
				}
			}
		};
		rectangle.setAlpha(0);

		platforms.add(rectangle);
		// platformIndex is pre-incremented before each get, so it always points at the entry just
		// added.
		attachChild(platforms.get(++platformIndex));

		// two sections that leapfrog each other as the ball climbs
		for (int k = 0; k < 2; k++) {
			// i runs 0, 300, and so on up to 4800: 17 rows per section, each with two rectangles
			// and sometimes a coin.
			for (int i = 0; i < SECTION_HEIGHT; i += 300) {
				int colorId = random.nextInt(COLOR_VARIANTS);

				// Picks one of the three colors in the background's block; for example, colorIndex
				// 2 and colorId 1 give palette row 7.
				int colorPalette = colorIndex * COLOR_VARIANTS + colorId;

				// Re-rolls until the layout differs from the previous row, including across the
				// section boundary, since pickPattern is not reset.
				int prevPattern = pickPattern;
				do {
					pickPattern = random.nextInt(7);
				} while (pickPattern == prevPattern);

				float x1 = 0;
				float w1 = 0;

				float x2 = 0;
				float w2 = 0;

				// Each pattern places two blocks on the row; case 0, for example, covers x 0 to
				// 150 and x 400 to 480.
				switch (pickPattern) {
				case 0:
					x1 = 0;
					w1 = 150;

					x2 = 400;
					w2 = 80;
					break;
				case 1:
					x1 = 150;
					w1 = 100;

					x2 = 300;
					w2 = 30;
					break;
				case 2:
					x1 = 0;
					w1 = 150;

					x2 = 300;
					w2 = 30;
					break;
				case 3:
					x1 = 0;
					w1 = 50;

					x2 = 300;
					w2 = 180;
					break;
				case 4:
					x1 = 150;
					w1 = 30;

					x2 = 400;
					w2 = 80;
					break;
				case 5:
					x1 = 50;
					w1 = 30;

					x2 = 300;
					w2 = 180;
					break;
				case 6:
					x1 = 100;
					w1 = 30;

					x2 = 400;
					w2 = 30;
					break;
				default:
					break;
				}

				Rectangle platform1 = new Rectangle(x1, i, w1, 30,
						vertexBufferObjectManager) {
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						super.onManagedUpdate(pSecondsElapsed);

						// Same single hit check as the bottom strip: the hit costs a life or ends
						// the game, then the platform stays quiet until resetPlatforms.
						if (isBallLaunched && this.collidesWith(ballSprite)) {
							shakePlatforms();
							this.setIgnoreUpdate(true);
						}
					}
				};
				Rectangle platform2 = new Rectangle(x2, i, w2, 30,
						vertexBufferObjectManager) {
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						super.onManagedUpdate(pSecondsElapsed);

						if (isBallLaunched && this.collidesWith(ballSprite)) {
							shakePlatforms();
							this.setIgnoreUpdate(true);
						}
					}
				};

				platform1.setColor(platformColors[colorPalette][0] / 255f,
						platformColors[colorPalette][1] / 255f,
						platformColors[colorPalette][2] / 255f);

				platform2.setColor(platformColors[colorPalette][0] / 255f,
						platformColors[colorPalette][1] / 255f,
						platformColors[colorPalette][2] / 255f);

				// The first pass (k = 0) fills group A and the second fills group B; positions are
				// local to the group, so they move with it.
				if (isGroupA) {
					platforms.add(platform1);
					platformGroupA.attachChild(platforms.get(++platformIndex));

					platforms.add(platform2);
					platformGroupA.attachChild(platforms.get(++platformIndex));
				} else {
					platforms.add(platform1);
					platformGroupB.attachChild(platforms.get(++platformIndex));

					platforms.add(platform2);
					platformGroupB.attachChild(platforms.get(++platformIndex));
				}

				// About one row in seven gets a coin, at a random x from 0 to 399 and 100 pixels
				// above the row.
				if (random.nextInt(7) == 3) {
					coins.add(new Sprite(random.nextInt(400), i
							- SPIKE_HEIGHT * 2, gameContext.gameplayRegions[17], vertexBufferObjectManager) {
						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);

							// Touching a coin calls gainLife, which raises lives by one up to
							// MAX_LIVES and shows the next icon.
							if (isBallLaunched && this.collidesWith(ballSprite)) {
								gainLife();

								this.setVisible(false);
								this.setIgnoreUpdate(true);
							}
						}
					});

					if (isGroupA)
						platformGroupA.attachChild(coins.get(++coinIndex));
					else
						platformGroupB.attachChild(coins.get(++coinIndex));
				}
			}
			// Each section gets a trigger 1000 below its top row; crossing it increments stage
			// before resetPlatforms, which reads the new value.
			if (isGroupA) {
				sectionTriggerA = new Rectangle(0, 1000, AppConstants.SCREEN_WIDTH,
					30, vertexBufferObjectManager) {
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						super.onManagedUpdate(pSecondsElapsed);

						if (isBallLaunched && this.collidesWith(ballSprite)) {
							stage++;
							resetPlatforms();

							// The trigger disarms itself, and only resetPlatforms re-arms it, when
							// its own section is moved.
							this.setIgnoreUpdate(true);
						}
					}
				};
				sectionTriggerA.setAlpha(0);
				platformGroupA.attachChild(sectionTriggerA);
			} else {
				sectionTriggerB = new Rectangle(0, 1000, AppConstants.SCREEN_WIDTH,
					30, vertexBufferObjectManager) {
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						super.onManagedUpdate(pSecondsElapsed);

						if (isBallLaunched && this.collidesWith(ballSprite)) {
							stage++;
							resetPlatforms();

							this.setIgnoreUpdate(true);
						}
					}
				};
				sectionTriggerB.setAlpha(0);
				platformGroupB.attachChild(sectionTriggerB);
			}
			isGroupA = false;
		}
		attachChild(platformGroupA);
		attachChild(platformGroupB);

		// Group A spans world Y -4495 to 305 with its trigger at -3495, and group B spans -9495 to
		// -4695 with its trigger at -8495. The first crossing (A's trigger, stage 2) places B at
		// -9495, where it already is; B's crossing then moves A above it.
		platformGroupA.setPosition(0, -1 * (SECTION_HEIGHT - STAGE_OFFSET));
		platformGroupB.setPosition(0, -2 * SECTION_HEIGHT + STAGE_OFFSET);

		attachChild(ballSprite);
	}

	private void createWalls() {

		// All three fixture values are 0: the walls have no density, bounce or friction.
		final FixtureDef FIX_DEF_WALL = PhysicsFactory.createFixtureDef(0, 0,
				0);

		// WALL_WIDTH / 3 is integer division, so the walls are 10 pixels thick; the left wall sits
		// just off screen at x -10.
		final Rectangle leftWall = new Rectangle(-WALL_WIDTH / 3, -AppConstants.SCORE_LIMIT,
				WALL_WIDTH / 3, AppConstants.SCORE_LIMIT + AppConstants.SCREEN_HEIGHT, vertexBufferObjectManager);
		leftWall.setColor(Color.BLACK);
		PhysicsFactory.createBoxBody(physicsWorld, leftWall, BodyDef.BodyType.StaticBody,
				FIX_DEF_WALL);

		final Rectangle rightWall = new Rectangle(AppConstants.SCREEN_WIDTH, -AppConstants.SCORE_LIMIT,
				WALL_WIDTH / 3, AppConstants.SCORE_LIMIT + AppConstants.SCREEN_HEIGHT, vertexBufferObjectManager);
		rightWall.setColor(Color.BLACK);
		PhysicsFactory.createBoxBody(physicsWorld, rightWall, BodyDef.BodyType.StaticBody,
				FIX_DEF_WALL);

		// Thin invisible floor at y 715 that holds the ball before launch; its body is kept as
		// groundBody so the first tap can destroy it.
		final Rectangle groundWall = new Rectangle(0,
		715,
		AppConstants.CAMERA_WIDTH, WALL_WIDTH / 3, vertexBufferObjectManager);
		groundWall.setAlpha(0);

		groundBody = PhysicsFactory.createBoxBody(physicsWorld, groundWall,
				BodyDef.BodyType.StaticBody, FIX_DEF_WALL);
		groundBody.setUserData("aaa");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(groundWall, groundBody));

		attachChild(leftWall);
		attachChild(rightWall);
		attachChild(groundWall);
	}

	private void resetPlatforms() {

		// The sections alternate: even stages move group B and odd stages move group A, each one
		// 5000 higher than its last spot. For example, stage 3 puts group A at -14495. The moved
		// section's trigger is re-armed.
		if (stage % 2 == 0) {
			// Even stages move B; for example, stage 4 gives 4 * -5000 + 505 = -19495.
			platformGroupB.setPosition(0, stage * -1 * SECTION_HEIGHT
					+ STAGE_OFFSET);
			sectionTriggerB.setIgnoreUpdate(false);
		} else {
			platformGroupA.setPosition(0, stage * -1 * SECTION_HEIGHT
					+ STAGE_OFFSET);
			sectionTriggerA.setIgnoreUpdate(false);
		}

		for (int i = 0; i < coins.size(); i++) {
			// Coins already collected are shown again with a new random x and resume updating.
			if (!coins.get(i).isVisible()) {
				coins.get(i).setX(random.nextInt(400));
				coins.get(i).setVisible(true);
				coins.get(i).setIgnoreUpdate(false);
			}
		}

		// Every platform in both sections, plus the bottom strip, is re-armed, so rows already hit
		// can cost a life again.
		for (int i = 0; i < platforms.size(); i++) {
			platforms.get(i).setIgnoreUpdate(false);
		}
	}

	private void createPauseMenu() {
		pauseMenu = new MenuScene(camera);
		pauseMenu.setPosition(0, 0);

		// Menu Background
		final Rectangle rctBgPause = new Rectangle(0, 0, 
				AppConstants.SCREEN_WIDTH, AppConstants.SCREEN_HEIGHT, vertexBufferObjectManager);
		rctBgPause.setColor(Color.BLACK);
		// The 70% black layer dims the game, which stays visible because pauseGame disables the
		// menu's own background.
		rctBgPause.setAlpha(0.7f);

		// Menu sprites
		final IMenuItem itmResume = new ScaleMenuItemDecorator(
				new SpriteMenuItem(0, gameContext.gameplayRegions[8], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmExit =  new ScaleMenuItemDecorator(
				new SpriteMenuItem(1, gameContext.gameplayRegions[2], vertexBufferObjectManager), 1.2f, 1);

		pauseMenu.attachChild(rctBgPause);
		pauseMenu.addMenuItem(itmResume);
		pauseMenu.addMenuItem(itmExit);
		// The pause items keep the layout that buildAnimations gives them.
		pauseMenu.buildAnimations();

	}

	private void pauseGame() {

		// Controls are unregistered first so no tap can kick the ball while the menu is up.
		hud.unregisterTouchArea(leftTouchArea);
		hud.unregisterTouchArea(rightTouchArea);
		isPaused = true;
		pauseMenu.setBackgroundEnabled(false);
		pauseMenu.setOnMenuItemClickListener(this);
		setChildScene(pauseMenu);

		// After 0.1 s the scene stops updating, physics included since the world is one of its
		// update handlers, but only if isPaused is still true; resuming before then leaves updates
		// running.
		registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						setIgnoreUpdate(isPaused);
					}
				}));
	}

	private void resumeGame() {
		isPaused = false;
		// Updates must be turned back on here because pauseGame's timer may already have frozen
		// the scene.
		setIgnoreUpdate(false);
		// closeMenuScene takes the pause menu off as the child scene before the controls come
		// back.
		pauseMenu.closeMenuScene();
		hud.registerTouchArea(leftTouchArea);
		hud.registerTouchArea(rightTouchArea);
	}

	private void createResultMenu() {
		resultMenu = new MenuScene(camera);
		resultMenu.setPosition(0, 0);
		
		// Menu Background
		Rectangle rctBgResult = new Rectangle(0, 0, 
				AppConstants.SCREEN_WIDTH, AppConstants.SCREEN_HEIGHT, vertexBufferObjectManager);
		rctBgResult.setColor(193.0f/255.0f, 52.0f/255.0f, 52.0f/255.0f);

		// Menu sprites
		resultBadge = new Sprite(66, 145, 
				gameContext.gameplayRegions[21], vertexBufferObjectManager);
		final IMenuItem itmRestart = new ScaleMenuItemDecorator(
				new SpriteMenuItem(2, gameContext.gameplayRegions[8], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmHome =  new ScaleMenuItemDecorator(
				new SpriteMenuItem(3, gameContext.gameplayRegions[2], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmRate = new ScaleMenuItemDecorator(
				new SpriteMenuItem(4, gameContext.gameplayRegions[7], vertexBufferObjectManager), 1.2f, 1);
		final IMenuItem itmShare = new ScaleMenuItemDecorator(
				new SpriteMenuItem(5, gameContext.gameplayRegions[10], vertexBufferObjectManager), 1.2f, 1);
		

		resultMenu.attachChild(rctBgResult);
		resultMenu.attachChild(resultBadge);

		resultMenu.addMenuItem(itmRestart);
		resultMenu.addMenuItem(itmHome);
		resultMenu.addMenuItem(itmRate);
		resultMenu.addMenuItem(itmShare);
		
		resultMenu.buildAnimations();

		// Positions are set after buildAnimations, which lays the items out itself, so these four
		// spots 101 pixels apart take effect.
		itmRestart.setPosition(44, 520);	
		itmHome.setPosition(145, 520);				
		itmRate.setPosition(246, 520);
		itmShare.setPosition(347, 520);
		
		// Hidden until showResult scales it in.
		resultBadge.setVisible(false);
	}

	private void showResult() {
		isGameOver = true;

		hud.detachChild(scoreText);
		hud.detachChild(bestScoreText);
		hud.detachChild(scoreBackground);

		// Centers on x 240; for example, a final score 60 pixels wide goes to x 210.
		finalScoreText.setText("" + score);
		float finalScoreX = 240 - (finalScoreText.getWidth() / 2);
		finalScoreText.setX(finalScoreX);

		// resultLabel must already exist; gameOver creates it before it schedules this method.
		float finalResultX = 240 - (resultLabel.getWidth() / 2);
		resultLabel.setX(finalResultX);
		
		resultMenu.setBackgroundEnabled(false);
		resultMenu.setOnMenuItemClickListener(this);
		setChildScene(resultMenu);

		// The badge grows from 0.6 to full size over one second with a back-out ease.
		resultBadge.registerEntityModifier(new ScaleModifier(1, 0.6f, 1,
				EaseBackOut.getInstance()));
		resultBadge.setVisible(true);

		// The label and final score appear 1.5 s later, after the badge animation.
		registerUpdateHandler(new TimerHandler(1.5f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						hud.attachChild(resultLabel);
						hud.attachChild(finalScoreText);

						if (gameContext.fxEnabled)
							gameContext.collectLifeSound.play();
					}
				}));
		
		// Show ads
		if(gameContext.adCounter++ % 5 == 0){
		// adCounter is post-incremented in the test above, so the ad shows when the count was 0,
		// 5, 10 and so on; show() is posted to the UI thread because the ad belongs to it.
		gameContext.activity.runOnUiThread(new Runnable() {
		public void run()
		{
		gameContext.activity.adMobInterstitial.show();
		}
		});
		}
	}

	private void gainLife() {
		// The sound plays even when lives is already at MAX_LIVES.
		if (gameContext.fxEnabled)
			gameContext.collectLifeSound.play();

		// Capped at MAX_LIVES; for example, going from 2 to 3 lives shows lifeIcons[2].
		if (lives < MAX_LIVES) {
			lives++;
			lifeIcons[lives - 1].setVisible(true);
		}
	}

	private void shakePlatforms() {
		// Nine moves of 0.03 s each (0.27 s in total) swing each section's x between -3 and 3
		// three times and end at 0, so the shake leaves no offset.
		platformGroupA.registerEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.03f, 0, -3),
				new MoveXModifier(0.03f, -3,
						3), new MoveXModifier(
						0.03f, 3, 0),
				new MoveXModifier(0.03f, 0, -3),
				new MoveXModifier(0.03f, -3,
						3), new MoveXModifier(
						0.03f, 3, 0),
				new MoveXModifier(0.03f, 0, -3),
				new MoveXModifier(0.03f, -3,
						3), new MoveXModifier(
						0.03f, 3, 0)));
		platformGroupB.registerEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.03f, 0, -3),
				new MoveXModifier(0.03f, -3,
						3), new MoveXModifier(
						0.03f, 3, 0),
				new MoveXModifier(0.03f, 0, -3),
				new MoveXModifier(0.03f, -3,
						3), new MoveXModifier(
						0.03f, 3, 0),
				new MoveXModifier(0.03f, 0, -3),
				new MoveXModifier(0.03f, -3,
						3), new MoveXModifier(
						0.03f, 3, 0)));

		if (gameContext.fxEnabled)
			gameContext.collideSound.play();

		// With 3 lives, the icon at index 2 is hidden and lives drops to 2; with 0 lives the hit
		// ends the game.
		if (lives > 0) {
			lifeIcons[lives - 1].setVisible(false);
			lives--;
		} else {
			if (gameContext.fxEnabled)
				gameContext.dieSound.play();

			gameOver();
		}
	}

	private void updateScore() {
		// Y grows downward, so this test means the camera has climbed above the milestone. For
		// example, with nextMilestone -400 and maxHeight -500 the tap scores and the next
		// milestone becomes -800, so each tap adds at most one point.
		if (nextMilestone > maxHeight) {
			nextMilestone = maxHeight - SCORE_STEP;

			score++;
			scoreText.setText("" + score);
		}
	}

	private void gameOver() {
		// Clearing isBallLaunched stops every platform, coin and section trigger from reacting
		// after the game ends.
		isBallLaunched = false;
		hud.unregisterTouchArea(leftTouchArea);
		hud.unregisterTouchArea(rightTouchArea);

		// The ball sprite is made transparent and ballChild is attached to it, so the replacement
		// image moves with the ball.
		ballSprite.setAlpha(0);
		ballSprite.attachChild(ballChild);

		// The label is chosen by comparing with highScore1 before addHighScore can change it:
		// region 25 for a new best, region 24 otherwise.
		if (gameContext.highScore1 < score)
			resultLabel = new Sprite(0, 275, gameContext.gameplayRegions[25], vertexBufferObjectManager);
		else
			resultLabel = new Sprite(0, 275, gameContext.gameplayRegions[24], vertexBufferObjectManager);

		// Scores above highScore3 go to addHighScore, and the best-score text is refreshed from
		// highScore1 afterwards.
		if (gameContext.highScore3 < score) {
			gameContext.addHighScore(score);
			bestScoreText.setText("" + gameContext.highScore1);
		}

		// showResult runs 1.3 s later, so the end of the round stays visible before the menu
		// covers it.
		registerUpdateHandler(new TimerHandler(1.30f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						showResult();
					}
				}));
	}
}
