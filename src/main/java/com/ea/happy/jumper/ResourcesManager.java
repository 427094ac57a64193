/*
 * Holds one shared instance that stores the engine, activity, camera and vertex-buffer manager,
 * the loaded sounds, music, fonts and texture regions, and the three high scores plus the sound
 * and music flags kept in shared preferences. init must run first, because it fills the shared
 * instance and opens the preferences that loadHighScores, saveSettings and addHighScore read and
 * write. loadCommonResources creates the sounds, music, two fonts and the gameplay regions, and
 * unloadCommonResources releases them. Several load and prepare methods have empty bodies and do
 * nothing when called.
 */
package com.ea.happy.jumper;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {

	/**
	 * Created eagerly when the class loads; every caller of getInstance shares this one object and
	 * its public, mutable fields.
	 */
	private static final ResourcesManager instance = new ResourcesManager();

	public Engine engine;

	public AdGameActivity activity;

	public BoundCamera camera;

	public VertexBufferObjectManager vertexBufferObjectManager;

	// splash场景资源
	public ITextureRegion[] splashRegions;

	// 声音资源
	public Sound selectSound;
	public Sound eventLeftSound;
	public Sound rightSound;
	public Sound dieSound;
	public Sound collideSound;
	public Sound collectLifeSound;

	// 音乐
	public Music themeMusic;

	// 字体
	public Font scoreFont;
	public Font statsFont;
	// 游戏运行界面纹理
	public ITextureRegion[] gameplayRegions;

	// 高分

	public int highScore1;

	public int highScore2;

	public int highScore3;

	private SharedPreferences preferences;

	private SharedPreferences.Editor preferencesEditor;

	// 声音和音乐设置

	public Boolean fxEnabled;

	public Boolean musicEnabled;

	// 广告计数
	public int playAdCounter;

	public int menuAdCounter;

	public int adCounter;

	public static ResourcesManager getInstance() {
		return instance;
	}

	// 获取mainActivity,engine和camera
	public static void init(AdGameActivity activity, Engine engine, BoundCamera camera,
			VertexBufferObjectManager vertexBufferObjectManager) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vertexBufferObjectManager = vertexBufferObjectManager;
		// Both lines open the same preferences name, so values committed through the editor are
		// the ones loadHighScores later reads.
		getInstance().preferences = activity.getSharedPreferences("pref_data2", Context.MODE_PRIVATE);
		getInstance().preferencesEditor = activity.getSharedPreferences("pref_data2", Context.MODE_PRIVATE).edit();

		getInstance().highScore1 = 0;
		getInstance().highScore2 = 0;
		getInstance().highScore3 = 0;

		// These are placeholders until loadHighScores runs, which defaults to true rather than
		// false when a key is absent.
		getInstance().fxEnabled = false;
		getInstance().musicEnabled = false;

		// adCounter is not set here and keeps the int default of 0.
		getInstance().playAdCounter = 1;

		getInstance().menuAdCounter = 1;

	}

	// 高分和设置加载保存
	public void loadHighScores() {
		// A key that was never saved yields 0, so a fresh install starts with three zero scores.
		highScore1 = preferences.getInt("key_scr_high_1", 0);
		highScore2 = preferences.getInt("key_scr_high_2", 0);
		highScore3 = preferences.getInt("key_scr_high_3", 0);

		fxEnabled = preferences.getBoolean("key_game_fx", true);
		musicEnabled = preferences.getBoolean("key_game_music", true);
	}

	public void saveSettings() {
		preferencesEditor.putInt("key_scr_high_1", highScore1);
		preferencesEditor.putInt("key_scr_high_2", highScore2);
		preferencesEditor.putInt("key_scr_high_3", highScore3);

		// Unboxing the Boolean flags means this must run after init or loadHighScores; a null flag
		// throws NullPointerException.
		preferencesEditor.putBoolean("key_game_fx", fxEnabled);
		preferencesEditor.putBoolean("key_game_music", musicEnabled);

		preferencesEditor.commit();

	}

	/**
	 * Keeps highScore1 ≥ highScore2 ≥ highScore3 by shifting lower entries down. Example with
	 * 50,40,30: a score of 45 fails the first test, passes the second, and gives 50,45,40. A tie
	 * with highScore1 still shifts, so 50 gives 50,50,40. The last test is strict, so a score
	 * equal to highScore3 changes nothing. Only the scores are written, not the flags.
	 */
	public void addHighScore(int currHighScore) {
		if (currHighScore >= getInstance().highScore1) {
			getInstance().highScore3 = getInstance().highScore2;
			getInstance().highScore2 = getInstance().highScore1;
			getInstance().highScore1 = currHighScore;
		} else if (currHighScore >= getInstance().highScore2) {
			getInstance().highScore3 = getInstance().highScore2;
			getInstance().highScore2 = currHighScore;
		} else if (currHighScore > getInstance().highScore3) {
			getInstance().highScore3 = currHighScore;
		}
		preferencesEditor.putInt("key_scr_high_1", highScore1);
		preferencesEditor.putInt("key_scr_high_2", highScore2);
		preferencesEditor.putInt("key_scr_high_3", highScore3);
		// 提交创建
		preferencesEditor.commit();
	}

	// 加载通用的声音、字体和纹理
	public void loadCommonResources() {
		// 加载选择时的声音
		try {
			// The first IOException skips every later create in this block, so those fields stay
			// null; the exception is printed and loading goes on to the fonts.
			selectSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/event_slct.ogg");
			eventLeftSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/event_left.ogg");
			rightSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/event_right.ogg");
			dieSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/event_die.ogg");
			collideSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
					"sfx/event_collide.ogg");
			collectLifeSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity,
					"sfx/event_collect_life.ogg");
			themeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/msc_theme.ogg");

		} catch (IOException e) {
			e.printStackTrace();
		}

		// 加载游戏场景的字体
		FontFactory.setAssetBasePath("font/");
		ITexture scoreFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The 35-pixel anti-aliased font uses colour -1, which is opaque white as an Android
		// colour int, on a 256×256 atlas.
		scoreFont = FontFactory.createFromAsset(activity.getFontManager(), scoreFontTexture, activity.getAssets(),
				"stark.otf", 35, true, -1);
		// load hands the font texture to the engine; drawing text before this shows nothing.
		scoreFont.load();
		// 加载游戏运行界面字体
		ITexture statsFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// At 100 pixels this font needs the larger 512×512 atlas; -16777216 is opaque black.
		statsFont = FontFactory.createFromAsset(activity.getFontManager(), statsFontTexture, activity.getAssets(),
				"stark.otf", 100, true, -16777216);
		statsFont.load();

		// 加载game运行界面纹理资源
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Ids 0 through 25 are passed to the loader, and gameplayRegions is whatever
		// getTxtRegionList returns for them.
		int[] imgIds = new int[26];
		for (int i = 0; i < 26; i++) {
			imgIds[i] = i;
		}
		TexturePackRegionLoader regionLoader = new TexturePackRegionLoader(activity, "gfx/", "texture_gameplay.xml", imgIds);
		gameplayRegions = regionLoader.getTxtRegionList();

	}

	/**
	 * Each release is called without a null check, so this needs a completed loadCommonResources.
	 */
	public void unloadCommonResources() {

		selectSound.release();
		eventLeftSound.release();
		rightSound.release();
		dieSound.release();
		collideSound.release();
		collectLifeSound.release();
		themeMusic.release();
		selectSound = null;
		eventLeftSound = null;
		rightSound = null;
		dieSound = null;
		collideSound = null;
		collectLifeSound = null;
		themeMusic = null;
		statsFont.unload();
		// Only the array reference is dropped here.
		gameplayRegions = null;
	}

	// 加载Splash场景的资源
	public void loadSplashResources() {
		loadSplashTextures();
		loadMenuSplashTextures();
	}

	public void unloadSplashResources() {
		splashRegions = null;
	}

	private void loadSplashTextures() {

		// Only region id 0 is requested from the splash pack.
		int[] imgIds = { 0 };
		TexturePackRegionLoader regionLoader = new TexturePackRegionLoader(activity, "gfx/", "texture_splash.xml", imgIds);
		splashRegions = regionLoader.getTxtRegionList();

	}

	private void loadMenuSplashTextures() {
	}

	public void prepareMenuTextures() {
	}

	public void loadAboutTextures() {

	}

	// 加载游戏页面的资源
	public void loadGameplayResources() {
		// All three helpers have empty bodies, so this call currently loads nothing.
		loadGameplayTextures();
		loadGameplaySounds();
		prepareGameplayMusic();
	}

	public void loadMenuSounds() {

	}

	private void loadGameplayTextures() {

	}

	private void loadGameplaySounds() {

	}

	private void prepareGameplayMusic() {

	}

	public void prepareGameplayTextures() {

	}

	public void unloadMenuSounds() {

	}

	public void unloadGameplayResources() {

	}

	// 加载ABOUT页面资源
	public void loadAboutResources() {
		// As with the gameplay loader, each helper is empty and the call has no effect.
		prepareAboutTextures();
		loadAboutSounds();
		prepareAboutMusic();
	}

	private void prepareAboutTextures() {

	}

	private void loadAboutSounds() {

	}

	private void prepareAboutMusic() {

	}
}
