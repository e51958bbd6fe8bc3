/*
 * Hosts the game on AndEngine: a 60 fps capped engine, a fixed landscape camera and a hand-built
 * view stack of render surface, a hidden top-left overlay for the +1 button and a bottom banner.
 * Resource and scene callbacks hand off to ResourcesManager and SceneManager; the splash scene
 * comes first and a timer later creates the menu and loads the banner. Lifecycle methods mute
 * sound on pause and restore saved volumes on resume. They also build a Google API client on each
 * start, connecting only when the enable_gp string is "true". Connection failures go through a
 * resolution flow gated by three flags.
 */
package evtanor.hero.adventures.super_.world.dash.runner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.matimdev.manager.ResourcesManager;
import com.matimdev.manager.SceneManager;

import java.io.IOException;
import java.security.MessageDigest;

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
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks,
		 GoogleApiClient.OnConnectionFailedListener  {
	/**
	 * Created in onCreate; reloadInterstitial and loadInterstitial both call its loadAd(false).
	 */
	public InterstitialAdsController interstitialController;

	private static final int PLUS_ONE_REQUEST_CODE=9876;

	/**
	 * Static, so the tracker outlives activity recreation and is built at most once per process by
	 * trackGoogleAnalytics.
	 */
	private static Tracker mTracker;
	private static final String TAG="Mikes World";
	private AdView adView;
	private FrameLayout adViewLayout;
	private BoundCamera camera;
	private PlusOneButton plusOneButton;
	/**
	 * Set while a sign-in resolution is in progress so that repeated onConnectionFailed calls
	 * return early; onActivityResult clears it.
	 */
	private boolean mResolvingConnectionFailure = false;
	private boolean mSignInClicked = false;
	/**
	 * Lets the first connection failure start the resolution flow without any user action;
	 * onConnectionFailed clears it after one use.
	 */
	private boolean mAutoStartSignInFlow = true;
	/* Request code used to invoke sign in user interactions. */
	private static final int RC_SIGN_IN = 9001;


	/* Client used to interact with Google APIs. */
    public   GoogleApiClient mGoogleApiClient;
	
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {

		// LimitedFPSEngine caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	private void trackGoogleAnalytics() {

		// The null check sends the tracker setup and its single screen-view hit only on the first
		// creation in a process.
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			mTracker = analytics.newTracker(getString(R.string.google_analytics_tracking_id));
			mTracker.enableAdvertisingIdCollection(true);
			// Enable automatic screen activity tracking.
			mTracker.enableAutoActivityTracking(true);
			mTracker.setScreenName("MainActivity");
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);
		
		trackGoogleAnalytics();
		interstitialController = new InterstitialAdsController(this);
	}

	
	@Override
	public EngineOptions onCreateEngineOptions() {

		// Log the hash of each signing certificate
		try {
			// Logs a Base64 SHA digest of every signing certificate; any exception is swallowed so
			// engine setup still proceeds.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (android.content.pm.Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (Exception e) {

		}

		// The camera covers 1200 x 704 world units. With bounds disabled it is not clamped when
		// moved, and FillResolutionPolicy stretches that area over the whole screen.
		camera = new BoundCamera(0, 0, 1200, 704);

		camera.setBoundsEnabled(false);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), camera);

		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	@Override
	protected void onSetContentView() {

		createContentView();
	}

	private void createContentView() {
		// Replaces the default content view so that views can be layered over the render surface;
		// the surface is added first and so draws beneath the overlay and banner.
		mRenderSurfaceView = new RenderSurfaceView(this);

		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(android.view.ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

		FrameLayout frameLayout = new FrameLayout(this);
		android.widget.FrameLayout.LayoutParams frameLayoutLayoutParams = new android.widget.FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.FILL_PARENT, android.widget.FrameLayout.LayoutParams.FILL_PARENT);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		adViewLayout = new FrameLayout(this);
		FrameLayout.LayoutParams adViewLayoutParamsBanner = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adViewLayoutParams.gravity = Gravity.LEFT;
		// Margins are in dp converted to pixels: at density 2.0 this gives a 30 px left and 14 px
		// top offset.
		adViewLayoutParams.leftMargin = (int) (15 * metrics.density);
		adViewLayoutParams.topMargin = (int) (7 * metrics.density);
		
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.LEFT);
        
		LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		marginLayoutParams.gravity = Gravity.LEFT;
		marginLayoutParams.leftMargin = 0;
		// Spacing above the +1 button, for example 8 * 1.5 = 12 px at density 1.5.
		marginLayoutParams.topMargin = (int) (8 * metrics.density);

		adViewLayout.addView(linearLayout);
		
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_admob_id));
		adView.setAdSize(AdSize.SMART_BANNER);
	
		adView.refreshDrawableState();

		// Google +1 button
				try {
					// If construction throws, plusOneButton stays null and the checks below skip
					// it.
					plusOneButton = new PlusOneButton(this);
					plusOneButton.setSize(3);
					plusOneButton.setAnnotation(PlusOneButton.ANNOTATION_BUBBLE);
				} catch (Exception e) {

				}
		// The button joins the overlay only when the enable_g_plus resource is exactly "true".
		if(getString(R.string.enable_g_plus).equals("true")&&plusOneButton!=null)
			linearLayout.addView(plusOneButton,marginLayoutParams);
		
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adViewLayout, adViewLayoutParams);
		// Hides the overlay at startup; it is shown later only through
		// setPlusOneButtonVisible(true).
		setPlusOneButtonVisible(false);
		// The banner is added last so it sits above the surface, centred at the bottom.
		frameLayout.addView(adView, adViewLayoutParamsBanner);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Posted to the UI thread so engine-thread code can call it. Showing also requires an active
	 * network, so offline calls to show leave the overlay hidden.
	 */
	public void setPlusOneButtonVisible(final boolean isVisible) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isVisible) {
					if (isConnected()) {
						adViewLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (adViewLayout.getVisibility() != View.GONE) {
						adViewLayout.setVisibility(View.GONE);
					}

				}
			}
		});

	}

	/**
	 * True only when an active network exists and reports itself connected; a null NetworkInfo
	 * counts as offline.
	 */
	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Alternative layout: the banner sits inside a full-screen adViewLayout, and the +1 button
	 * goes into a separate vertical LinearLayout added directly to the root frame.
	 */
	private void loadAdvertise() {

		mRenderSurfaceView = new RenderSurfaceView(this);

		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				BaseGameActivity.createSurfaceViewLayoutParams());

		FrameLayout frameLayout = new FrameLayout(this);
		android.widget.FrameLayout.LayoutParams frameLayoutLayoutParams = new android.widget.FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.FILL_PARENT, android.widget.FrameLayout.LayoutParams.FILL_PARENT);
		adViewLayout = new FrameLayout(this);

		setAdVisible(false);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_admob_id));
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.refreshDrawableState();

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		DisplayMetrics mDM = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDM);
		int adWidth = mDM.widthPixels;
		int adHeight = mDM.heightPixels;
		Log.e("adsad", "" + adWidth + " x " + adHeight);

		// Swaps so adWidth holds the longer side: a 720 x 1280 reading becomes 1280 x 720, making
		// the height computed below 0.16 * 720 = 115 px.
		if (mDM.heightPixels > mDM.widthPixels) {
			adWidth = mDM.heightPixels;
			adHeight = mDM.widthPixels;
		}

		FrameLayout.LayoutParams adViewLayoutParamsx = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				(int) (0.16f * (adHeight)), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		adViewLayout.addView(adView, adViewLayoutParams);
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adViewLayout, frameLayoutLayoutParams);

		try {
			plusOneButton = new PlusOneButton(this);
			plusOneButton.setSize(3);
			plusOneButton.setAnnotation(PlusOneButton.ANNOTATION_BUBBLE);

		} catch (Exception e) {

		}
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.LEFT);
        frameLayout.addView(linearLayout);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		marginLayoutParams.gravity = Gravity.LEFT;
		marginLayoutParams.leftMargin = 0;
		marginLayoutParams.topMargin = (int) (8 * metrics.density);
		// Adds the button only if its construction above succeeded.
		if (plusOneButton != null)
			linearLayout.addView(plusOneButton, frameLayoutLayoutParams);
		setContentView(frameLayout, frameLayoutLayoutParams);

	}

	
	public void reloadInterstitial() {
		interstitialController.loadAd(false);
	}

	private void loadInterstitial() {
		interstitialController.loadAd(false);
	}

	/**
	 * Toggles between VISIBLE and GONE on the UI thread, so callers on the engine thread can use
	 * it.
	 */
	public void setAdVisible(final boolean visibility) {

		runOnUiThread(new Runnable() {
			public void run() {
				if (visibility) {
					adView.setVisibility(View.VISIBLE);
				} else {
					adView.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Back goes to the current scene's onBackKeyPressed and other keys to onKeyPressed; any
	 * exception, such as a missing scene, is ignored. The method returns false, reporting the key
	 * as not consumed.
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Handle back key

		try {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();

			} else {

				SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event);
			}
		} catch (Exception e) {

		}
		return false;
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Muting through master volume keeps the managers alive; onResume restores the saved
		// levels.
		mEngine.getMusicManager().setMasterVolume(0);
		mEngine.getSoundManager().setMasterVolume(0);
	}

	@Override
	protected synchronized void onResume() {

		super.onResume();
		// Re-initialised on every resume with the store page for this package, and skipped if the
		// button failed to build.
		if (plusOneButton != null)
			plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getPackageName(),
				PLUS_ONE_REQUEST_CODE);

		// Saved volumes default to 0.25 for music and 1.0 for effects when nothing has been
		// stored.
		SharedPreferences preferences = getSharedPreferences("sound", Context.MODE_PRIVATE);
			mEngine.getMusicManager().setMasterVolume(preferences.getFloat("sound_music", 0.25f));
			mEngine.getSoundManager().setMasterVolume(preferences.getFloat("sound_effects", 1.0f));
	}

	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {

		// The manager must be prepared before the callback signals completion, because scene
		// creation that follows uses it.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {

		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

	}

	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {

		// Registers an FPSLogger update handler with the engine.
		mEngine.registerUpdateHandler(new FPSLogger());

		// One-shot 2 second timer: it unregisters itself, replaces the splash with the menu scene,
		// then loads the banner on the UI thread, because AdView calls happen there.
		mEngine.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() {

			public void onTimePassed(final TimerHandler pTimerHandler) {

				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
				runOnUiThread(new Runnable() {
					public void run() {
						adView.loadAd(new AdRequest.Builder().build());
					}
				});
			}
		}));
		// Population finishes at once; the menu arrives later from the timer above.
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		destoryAdView();
		// Ends the whole process after the ad view is released.
		System.exit(0);

	}

	/**
	 * Destruction is posted to the UI thread, while the field is cleared right away so later
	 * callers see null.
	 */
	public void destoryAdView() {

		if (adView != null) {
			runOnUiThread(new Runnable() {
				public void run() {
					if (adView != null) {
						adView.destroy();
					}
				}
			});
		}
		adView = null;
	}
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	    // Returning from the sign-in screen clears both flags so that a later failure can start
	    // resolution again. The client reconnects only on RESULT_OK with enable_gp set to "true".
	    if (requestCode == RC_SIGN_IN) {
	        Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
	                + responseCode + ", intent=" + intent);
	        mSignInClicked = false;
	        mResolvingConnectionFailure = false;
	        if (responseCode == RESULT_OK&&getString(R.string.enable_gp).equals("true")) {
	        	mGoogleApiClient.connect();
	        }
	    }
	    super.onActivityResult(requestCode, responseCode, intent);
	}
	@Override
	protected void onStart() {
	    super.onStart();

	    // A new client is built on every start, with Plus and Games APIs and their scopes, but
	    // connects only when enable_gp is "true".
	    mGoogleApiClient=new GoogleApiClient.Builder(this)
	    .addConnectionCallbacks(this)
	    .addOnConnectionFailedListener(this)
	    .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
	    .addApi(Games.API).addScope(Games.SCOPE_GAMES)
	    .build();
	    if(getString(R.string.enable_gp).equals("true"))
	    mGoogleApiClient.connect();
		// Paired with reportActivityStop in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	   
	}
	
	@Override
	public void onConnected(Bundle bundle) {
	    Log.d(TAG, "onConnected() called. Sign in successful!");
	}

	@Override
	public void onConnectionSuspended(final int cause) {
	   Log.d(TAG, "onConnectionSuspended() called. Trying to reconnect.");
	    // Reconnects after a suspension under the same enable_gp condition.
	    if(getString(R.string.enable_gp).equals("true"))
	    mGoogleApiClient.connect();
	}
	public void onSignInFailed() {
	    Log.e("Login", "Login Failed");
	}
	public void onSignInSucceeded() {
		Log.e("Login", "Login Succed");
	}
	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	    super.onStop();
	}
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	    // Ignores failures while a resolution is already running. Otherwise the failure passes
	    // only on the first automatic attempt or after mSignInClicked is set, and both flags are
	    // then cleared. BaseGameUtils.resolveConnectionFailure then tries to start a resolution
	    // with RC_SIGN_IN; if it returns false, the in-progress flag is reset.
	    if (mResolvingConnectionFailure) {
	        return;
	    }
	    if (mSignInClicked || mAutoStartSignInFlow) {
	        mAutoStartSignInFlow = false;
	        mSignInClicked = false;
	        mResolvingConnectionFailure = true;
	        if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
	                connectionResult, RC_SIGN_IN, "Other error")) {
	            mResolvingConnectionFailure = false;
	        }
	    }
	}

}
