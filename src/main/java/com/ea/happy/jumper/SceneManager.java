package com.ea.happy.jumper;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	/**
	 * 维护所有的场景
	 */
	private BaseScene splashScene;
	/**
	 * 场景Loading
	 */
	private BaseScene loadingScene;
	/**
	 * 主菜单场景
	 */
	private BaseScene menuScene;

	/**
	 * 高分页面场景
	 */
	private BaseScene highScoreScene;

	/**
	 * 游戏场景
	 */
	private BaseScene gameScene;

	/**
	 * 枚举场景类型
	 *
	 */
	public enum SceneType {
		/**
		 * SPLASH类型，对应splashScene
		 */
		SPLASH,

		/**
		 * 游戏中loading页面，对应loadingScene
		 */
		MENU,
		/**
		 * 主菜单页面，对应menuScene
		 */
		GAME,
		/**
		 * 游戏高分页面，对应highScoreScene
		 */
		OPTIONS,
		/**
		 * 游戏页面，对应gameScene
		 */
		ABOUT
	}

	private static final SceneManager instance = new SceneManager();

	private SceneType currentSceneType = SceneType.SPLASH;
	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return instance;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Order matters: the engine gets the scene first, then the manager records it, so currentScene
	 * and currentSceneType always describe what the engine shows. A null scene fails on
	 * getSceneType after the engine has already been told.
	 */
	public void switchScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		this.currentScene = scene;
		this.currentSceneType = scene.getSceneType();
	}

	/**
	 * Only the five listed types switch anything; the default branch leaves the current scene
	 * untouched. A type whose field is still null (for example SPLASH after disposal) reaches
	 * switchScene with null.
	 */
	public void showSceneType(SceneType sceneType) {
		switch (sceneType) {
		case SPLASH:
			this.switchScene(splashScene);
			break;
		case MENU:
			this.switchScene(loadingScene);
			break;
		case GAME:
			this.switchScene(menuScene);
			break;
		case ABOUT:
			this.switchScene(gameScene);
			break;
		case OPTIONS:
			this.switchScene(highScoreScene);
			break;
		default:
			break;
		}
	}

	/**
	 * Splash resources must be loaded before SplashScene is built, since its constructor may use
	 * splashRegions. currentScene is set directly without switchScene, so currentSceneType stays
	 * at its initial SPLASH value.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashResources();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/**
	 * Must run only after another scene is active; splashScene is nulled, so a second call throws.
	 */
	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashResources();
		splashScene.unloadScene();
		splashScene = null;
	}

	/**
	 * High scores and settings are read first so scenes built afterward see the stored values.
	 * Switching to menuScene comes before disposing the splash, so the engine never holds a
	 * disposed scene.
	 */
	public void createGameScenes() {

		// 加载SHARED_PREFERENCE
		ResourcesManager.getInstance().loadHighScores();
		// 加载所有资源
		ResourcesManager.getInstance().loadCommonResources();
		ResourcesManager.getInstance().prepareMenuTextures();
		// 创建MENU页面场景
		loadingScene = new LoadingScene();
		ResourcesManager.getInstance().prepareGameplayTextures();
		// 创建OPTIONS页面场景
		highScoreScene = new HighScoreScene();
		ResourcesManager.getInstance().loadGameplayResources();
		// 创建主菜单页面
		menuScene = new MainMenuScene();
		// 修改场景类型为GAME
		this.switchScene(menuScene);
		// 调用disposeSplashScene
		disposeSplashScene();

	}

	/**
	 * loadingScene is shown before gameScene is disposed so nothing displayed is torn down.
	 * gameScene must be non-null here or this throws.
	 */
	public void exitGameToMenu() {
		// 切换场景为MENU
		this.switchScene(loadingScene);
		// 释放gameScene
		gameScene.unloadScene();

		// 清除所有事件
		ResourcesManager.getInstance().engine.clearUpdateHandlers();
		// 释放游戏页面上的资源
		ResourcesManager.getInstance().unloadGameplayResources();

		// 创建100毫秒的计时器
		TimerHandler delay = new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().prepareGameplayTextures();
				ResourcesManager.getInstance().loadGameplayResources();
				menuScene = new MainMenuScene();
				SceneManager.this.switchScene(menuScene);
			}
		});
		// 使用100毫秒延迟创建并且加载新的场景
		ResourcesManager.getInstance().engine.registerUpdateHandler(delay);
	}

	/**
	 * Disposes whatever scene is current, not necessarily menuScene, then clears handlers so no
	 * old timer touches the new scene.
	 */
	public void showMenuScene() {
		// 清理当前场景
		this.getCurrentScene().unloadScene();
		// 清除游戏事件
		ResourcesManager.getInstance().engine.clearUpdateHandlers();
		// 创建并且切换场景
		menuScene = new MainMenuScene();

		this.switchScene(menuScene);
	}

	public void showHighScoreScene() {
		// 清理当前界面
		this.getCurrentScene().unloadScene();
		// 清除事件
		ResourcesManager.getInstance().engine.clearUpdateHandlers();
		// 新建OPTIONS页面
		highScoreScene = new HighScoreScene();

		this.switchScene(highScoreScene);
	}

	public void startGame() {
		// 切换当前场景
		this.switchScene(loadingScene);
		// 清理主菜单场景
		menuScene.unloadScene();
		// 释放MENU页面资源
		ResourcesManager.getInstance().loadMenuSounds();
		ResourcesManager.getInstance().unloadMenuSounds();

		// Unlike restartGame, update handlers are not cleared here, so earlier handlers keep
		// running during the delay.
		TimerHandler delay = new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
				// 加载ABOUT页面的资源,创建ABOUT游戏场景，切换场景。
				ResourcesManager.getInstance().loadAboutResources();
				gameScene = new GameScene();

				SceneManager.this.switchScene(gameScene);
			}
		});
		ResourcesManager.getInstance().engine.registerUpdateHandler(delay);
	}

	/**
	 * gameScene must be non-null on entry.
	 */
	public void restartGame() {
		// 切换当前的场景
		this.switchScene(loadingScene);
		// 清理gameScene场景
		gameScene.unloadScene();
		// 清除上个事件
		ResourcesManager.getInstance().engine.clearUpdateHandlers();

		TimerHandler delay = new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
				// 创建游戏场景，切换场景
				gameScene = new GameScene();

				SceneManager.this.switchScene(gameScene);
			}
		});
		ResourcesManager.getInstance().engine.registerUpdateHandler(delay);
	}

}
