/*
 * Boots the game activity under Robolectric and checks the handoff from splash to main menu with
 * stored scores and settings. Its static helpers drive the app the way a player would: they boot
 * it, let time pass on the main Looper, tap and press Back, and read private fields by reflection.
 * The other scene tests import these helpers, so every test steps the engine the same way.
 */
package com.ea.happy.jumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdGameActivityTest {

	/** Starts the app as the launcher does and runs its engine for the given time. */
	static AdGameActivity start() {
		// setup() takes the activity through create, start and resume, but no time passes; run
		// does that.
		return Robolectric.buildActivity(AdGameActivity.class).setup().get();
	}

	static void run(long millis) {
		// idleFor advances the main Looper's clock and runs every task due by then, engine ticks
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A tap (down, then up) at a place given in the game's 480x800 camera coordinates. */
	static void tap(AdGameActivity activity, float x, float y) {
		View view = activity.findViewById(R.id.AdSurfaceView);
		// Scales camera units to view pixels: with a 480-wide camera and a 720-pixel view, x 240
		// becomes 240 * 720 / 480 = 360.
		float viewX = x * view.getWidth() / AppConstants.SCREEN_WIDTH;
		float viewY = y * view.getHeight() / AppConstants.SCREEN_HEIGHT;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		// The short idle lets the engine tick, so whatever the tap sets off is done before the
		// caller checks state.
		run(20);
	}

	static void back(AdGameActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class, so a field declared in a superclass
		// throws NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void startShowsSplashThenMainMenuWithStoredScoresAndSettings() throws Exception {
		// commit writes synchronously, so the values are stored before the activity starts and
		// reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("pref_data2", Context.MODE_PRIVATE).edit()
				.putInt("key_scr_high_1", 50).putInt("key_scr_high_2", 30).putInt("key_scr_high_3", 10)
				.putBoolean("key_game_fx", false).commit();
		start();
		SceneManager scenes = SceneManager.getInstance();
		BaseScene splash = scenes.getCurrentScene();
		assertTrue(splash instanceof SplashScene);
		assertTrue(ResourcesManager.getInstance().engine.getScene() == splash);

		run(2100);

		assertTrue(scenes.getCurrentScene() instanceof MainMenuScene);
		assertTrue(ResourcesManager.getInstance().engine.getScene() == scenes.getCurrentScene());
		// A null here shows SceneManager no longer holds the finished splash.
		assertNull(field(scenes, "splashScene"));
		assertTrue(splash.isDisposed());
		ResourcesManager resources = ResourcesManager.getInstance();
		assertEquals(50, resources.highScore1);
		assertEquals(30, resources.highScore2);
		assertEquals(10, resources.highScore3);
		assertFalse(resources.fxEnabled);
		// key_game_music was never written, so music is expected to default to on.
		assertTrue(resources.musicEnabled);
		assertTrue(resources.themeMusic.isPlaying());
	}
}
