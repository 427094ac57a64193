/*
 * Runs the game as an AndEngine activity and also hosts the ad SDKs around the render surface. The
 * base class calls onCreateEngineOptions first, and it stores the camera that onCreateResources
 * later hands to ResourcesManager. The splash scene is shown first, and a two-second engine timer
 * then builds the game scenes. onSetContentView swaps in a layout that holds both the surface view
 * and the ad containers. It then starts AdMob, StartApp and Chartboost. The static flag
 * wasGameTheme carries the theme-music state from onPauseGame to onResumeGame.
 */
package com.ea.happy.jumper;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class AdGameActivity extends BaseGameActivity  {

	// Size of the camera. We keep constant dimension independent of device resolution.
	private BoundCamera bndCamera;
	
	// Ads
	public InterstitialAd adMobInterstitial;
	/**
	 * Public so other classes can show StartApp ads and reach its container, which
	 * onSetContentView only looks up and never fills.
	 */
	public StartAppAd startAppAd;
	public RelativeLayout adStartApp;
	private AdView adViewAdMobBanner;
    public RelativeLayout adViewAdMobBannerLayout;
    
    // whether the theme music was playing when the game was paused
	private static Boolean wasGameTheme = false;
	
	/**
	 * Create engine
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The 480x800 logical size keeps game coordinates the same on every device, and
		// FillResolutionPolicy stretches it to fill the screen.
		bndCamera = new BoundCamera(0, 0, AppConstants.SCREEN_WIDTH, AppConstants.SCREEN_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), bndCamera);
		// Music and sound support must be turned on in the options, or the engine's music and
		// sound managers can't be used.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}
 
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	
	/**
	 * Create resources manager
	 */
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // Resources need the camera built in onCreateEngineOptions, and the engine waits for
        // onCreateResourcesFinished before it asks for a scene.
        ResourcesManager.init(this, mEngine, bndCamera, getVertexBufferObjectManager()); 
         
        pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Create scene manager
	 */
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        // The callback goes to SceneManager, which must report the splash scene finished so the
        // engine can go on.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}
	
	/**
	 * Initiate ads
	 */
	@Override
    protected void onSetContentView() {
        // The render surface comes from the custom layout and must be given the engine as
        // renderer, or nothing is drawn.
        super.setContentView(R.layout.layout_ads);
        mRenderSurfaceView = findViewById(R.id.AdSurfaceView);
        mRenderSurfaceView.setRenderer(mEngine,this);

  	      // AdMob //
  	      adViewAdMobBanner = new AdView(this);
  	      adViewAdMobBanner.setAdSize(AdSize.BANNER);
  	      adViewAdMobBanner.setAdUnitId(getString(R.string.admob_ad_unit_id_banner1));
  	      adViewAdMobBannerLayout =  findViewById(R.id.lay_admob_banner);
  	      // The banner is built in code and placed in the layout's banner container, then loaded
  	      // at once.
  	      adViewAdMobBannerLayout.addView(adViewAdMobBanner);
          adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
          
          // The interstitial only gets its unit id here and is not loaded, so loading and showing
          // are left to holders of the public field.
          adMobInterstitial = new InterstitialAd(this);
          adMobInterstitial.setAdUnitId(getString(R.string.admob_ad_unit_id_interstitial1));

          // StartApp //
          StartAppSDK.init(this, getString(R.string.startapp_developer_id), getString(R.string.startapp_app_id), new SDKAdPreferences().setAge(25).setGender(SDKAdPreferences.Gender.MALE));
          startAppAd = new StartAppAd(this);
          adStartApp = findViewById(R.id.lay_startapp);

          // Chartboost
          final String app_id = getResources().getString(R.string.chartboost_app_id);
          final String app_signature = getResources().getString(R.string.chartboost_app_signature);
          // The app id and signature come from string resources. Lifecycle calls are forwarded
          // right after start, and the "Default" interstitial is cached ahead of use.
          Chartboost.startWithAppId(AdGameActivity.this, app_id, app_signature);
          Chartboost.onCreate(this);
          Chartboost.onStart(this);
          Chartboost.cacheInterstitial("Default");
    }
	
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // The handler unregisters itself on its first tick, so game scenes are created exactly
        // once, about two seconds after populate.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()  {
        	@Override
        	public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createGameScenes();
            }
        }));
        // Populate is reported finished at once, without waiting for the timer.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is passed to whatever scene is current. Returning false for every key leaves each
	    // event unconsumed.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
	    	SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
	    }
	    return false;
	}
	
	@Override
	public synchronized void onResumeGame() {
		
		// Music restarts only if onPauseGame saw it playing. The flag is static, so it outlives
		// this activity instance.
		if (wasGameTheme) {
			ResourcesManager.getInstance().themeMusic.play();
		}
		
		super.onResumeGame();
	}
	
	@Override
	public synchronized void onPauseGame() {
		// The flag is set only when the theme is playing, so resume restarts it only then.
		wasGameTheme = ResourcesManager.getInstance().musicEnabled
				&& ResourcesManager.getInstance().themeMusic!= null && ResourcesManager.getInstance().themeMusic.isPlaying();
		if (wasGameTheme) {
			ResourcesManager.getInstance().themeMusic.pause();
		}
		
		super.onPauseGame();
	}
	

	@Override
	protected void onDestroy() {
		// Only delegates, and the ad SDKs get no destroy call here.
		super.onDestroy();		
	}
}
