/*
 * Robolectric tests that drive GameActivity through its start-up, ad rotation, banner and +1
 * button, sound, keys, cookie notice and sign-in, checking results mainly through the messages the
 * ad, analytics and services classes write to ShadowLog. Each test gets a freshly built, resumed
 * activity from the @Before method. Game time moves only when pass idles the main looper, so
 * delayed scene switches and posted ad loads and closings run only then. The log helpers scan
 * every message logged since the test began.
 */
package evtanor.hero.adventures.super_.world.dash.runner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.matimdev.manager.ResourcesManager;
import com.matimdev.manager.SceneManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	@Before
	public void startGame() {
		// The analytics screen view is sent once a process: this is the process's first start
		ReflectionHelpers.setStaticField(GameActivity.class, "mTracker", null);
		// setup() runs create, start and resume, so every test begins with the activity resumed
		// and the splash scene already chosen.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	private static void pass(int milliseconds) {
		// Runs every main-looper task due within the given time, including delayed ones; the
		// interstitial classes post their load completions and closings, so a network counts as
		// loaded or closed only after a call to this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/**
	 * Exact match against every message logged so far in the test; a message logged more than once
	 * still just gives true.
	 */
	private static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	/* The networks whose interstitial was shown, in turn */
	private static List<String> interstitialsShown() {
		List<String> shown = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Matches both "interstitial <id>: shown" and the id-less "interstitial: shown", and
			// keeps the tag, which is the network name, e.g. AdMob, Facebook or StartApp.
			if (item.msg.matches("interstitial.*: shown")) {
				shown.add(item.tag);
			}
		}
		return shown;
	}

	@Test
	public void startShowsTheSplashThenTheMenuAndTheBannerTwoSecondsLater() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(logged("UA-00000000-1 sent {&t=screenview} for screen MainActivity"));
		String bannerRequested = "banner ca-app-pub-3940256099942544/6300978111: ad requested";
		assertTrue(logged("scene: splash"));
		// At 1900 ms neither the menu nor the banner request has happened yet; the further 200 ms
		// (2100 in all) passes the two-second switch.
		pass(1900);
		assertFalse(logged("scene: menu") || logged(bannerRequested));
		pass(200);
		assertTrue(logged("scene: menu") && logged(bannerRequested));
		assertEquals("menu", SceneManager.getInstance().getCurrentScene().toString());
	}

	@Test
	public void interstitialsTakeTurnsInSequence() {
		// The 100 ms after each reload lets the shown ad's close and the next load finish before
		// the next turn; four turns over three networks come back round to AdMob.
		for (int i = 0; i < 4; i++) {
			activity.reloadInterstitial();
			pass(100);
		}
		assertEquals(asList("AdMob", "Facebook", "StartApp", "AdMob"), interstitialsShown());
	}

	@Test
	public void fallbackStartsAtTheFirstNetworkAndSkipsThoseNotLoaded() {
		// The string gives the mode and then the place of each network; four reloads run before
		// any posted load can finish, and one more after 100 ms, so the expected list also shows
		// that networks not yet loaded are passed over.
		activity.interstitialController.parseStringAndSortNetworks("fallback;1;2;3");
		activity.reloadInterstitial();
		activity.reloadInterstitial();
		activity.reloadInterstitial();
		activity.reloadInterstitial();
		pass(100);
		activity.reloadInterstitial();
		assertEquals(asList("AdMob", "Facebook", "StartApp", "AdMob"), interstitialsShown());
	}

	@Test
	public void aNetworkAtPlaceZeroIsLeftOut() {
		// The middle network has place 0, so the turns go AdMob, StartApp and back to AdMob
		// without Facebook.
		activity.interstitialController.parseStringAndSortNetworks("sequence;1;0;2");
		for (int i = 0; i < 3; i++) {
			activity.reloadInterstitial();
			pass(100);
		}
		assertEquals(asList("AdMob", "StartApp", "AdMob"), interstitialsShown());
	}

	@Test
	public void theInitialFacebookInterstitialShowsOnceLoaded() {
		// With false the Facebook interstitial is shown as soon as its posted load callback runs
		// during pass.
		activity.interstitialController.loadInitialAdNetwork2(false);
		pass(100);
		assertEquals(asList("Facebook"), interstitialsShown());
	}

	@Test
	public void premiumShowsNoInterstitial() {
		// With true passed to both loaders nothing is shown, even after 100 ms lets any load
		// finish.
		activity.interstitialController.loadAd(true);
		activity.interstitialController.loadInitialAdNetwork2(true);
		pass(100);
		assertEquals(asList(), interstitialsShown());
	}

	@Test
	public void bannerAndPlusOneButtonShowAsAsked() {
		// The views are private fields of the activity, so they are read by reflection.
		View adView = ReflectionHelpers.getField(activity, "adView");
		View plusOneLayout = ReflectionHelpers.getField(activity, "adViewLayout");
		View plusOneButton = ReflectionHelpers.getField(activity, "plusOneButton");
		// The +1 button sits two levels below the layout whose visibility the activity toggles.
		assertSame(plusOneLayout, plusOneButton.getParent().getParent());
		assertTrue(logged("+1 button points at https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		activity.setAdVisible(false);
		assertEquals(View.GONE, adView.getVisibility());
		activity.setAdVisible(true);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(View.GONE, plusOneLayout.getVisibility());
		activity.setPlusOneButtonVisible(true);
		assertEquals(View.VISIBLE, plusOneLayout.getVisibility());
		activity.setPlusOneButtonVisible(false);
		// With no active network, asking for the +1 button leaves its layout GONE.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.setPlusOneButtonVisible(true);
		assertEquals(View.GONE, plusOneLayout.getVisibility());
		// A +1 button that failed to be made leaves the game to resume without it
		controller.pause();
		ReflectionHelpers.setField(activity, "plusOneButton", null);
		// The test passes as long as this resume does not throw.
		controller.resume();
	}

	@Test
	public void pauseMutesAndResumeTakesTheSoundPreferences() {
		Engine engine = ResourcesManager.getInstance().engine;
		controller.pause();
		assertEquals(0f, engine.getMusicManager().getMasterVolume(), 0f);
		assertEquals(0f, engine.getSoundManager().getMasterVolume(), 0f);
		// commit() writes the value before resume reads it; music takes the stored 0.5, while
		// sound, with nothing stored, goes back to 1.0.
		activity.getSharedPreferences("sound", Context.MODE_PRIVATE).edit().putFloat("sound_music", 0.5f).commit();
		controller.resume();
		assertEquals(0.5f, engine.getMusicManager().getMasterVolume(), 0f);
		assertEquals(1.0f, engine.getSoundManager().getMasterVolume(), 0f);
	}

	@Test
	public void backIsIgnoredOnTheSplashAndClosesTheGameOnTheMenu() {
		// Back during the splash does nothing; 3000 ms later the menu is current, the menu key is
		// ignored there and back finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		pass(3000);
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theCookieNoticeShowsWithTheMenuUntilClosed() {
		// 2100 ms passes the switch to the menu, where the notice appears.
		pass(2100);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cookies", shadowOf(notice).getTitle().toString());
		notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// pass(0) runs work the click posted without moving the clock.
		pass(0);
		assertFalse(activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
		// A second activity shares the same preferences; with isFirstRun false it reaches the menu
		// without making a new dialog, so the latest is still the first notice.
		Robolectric.buildActivity(GameActivity.class).setup();
		pass(2100);
		assertTrue(logged("scene: menu"));
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void signInConnectsOnStartResolvesTheFirstFailureOnceAndReconnects() {
		assertTrue(logged("connecting"));
		Intent signIn = new Intent("sign-in");
		// The failure carries a resolution, which is started for a result with request code 9001.
		activity.onConnectionFailed(new ConnectionResult(4, PendingIntent.getActivity(activity, 0, signIn, PendingIntent.FLAG_IMMUTABLE)));
		ShadowActivity.IntentSenderRequest resolution = shadowOf(activity).getLastIntentSenderRequest();
		assertEquals(9001, resolution.requestCode);
		activity.onConnectionFailed(new ConnectionResult(4, PendingIntent.getActivity(activity, 1, signIn, PendingIntent.FLAG_IMMUTABLE)));
		// A second failure starts no new resolution, so the last request is still the first.
		assertSame(resolution, shadowOf(activity).getLastIntentSenderRequest());
		// Clearing the log makes the next "connecting" prove a new connection attempt.
		ShadowLog.clear();
		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		assertTrue(logged("connecting"));
		ShadowLog.clear();
		activity.onConnectionSuspended(1);
		assertTrue(logged("connecting"));
	}
}
