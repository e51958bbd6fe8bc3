/*
 * A single test builds GameActivity, idles the main looper for 3 seconds, then prints the current
 * scene's name, a tree of the views that are showing and, if one is open, the latest dialog's
 * title.
 */
package evtanor.hero.adventures.super_.world.dash.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.matimdev.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/* Starts the game as the launcher would, lets 3 seconds of game time pass, and prints what is on the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Scene: " + SceneManager.getInstance().getCurrentScene());
		printShowing(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog was ever made; a dismissed dialog is not printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		}
	}

	/**
	 * Depth first, two more spaces of indent per level; a view that is GONE or INVISIBLE stops the
	 * walk, so its children are not printed either.
	 */
	private static void printShowing(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		System.out.println(indent + view.getClass().getSimpleName());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printShowing(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
