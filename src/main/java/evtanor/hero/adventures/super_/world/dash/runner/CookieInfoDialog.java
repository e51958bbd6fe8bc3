/*
 * Shows a notice about device identifiers once, and keeps showing it on later launches until the
 * user dismisses it. A flag in a private preferences store records the dismissal. The constructor
 * does all the work: it checks the flag, builds the dialog, then posts creation and display to the
 * UI thread, where the message's link is made clickable.
 */
package evtanor.hero.adventures.super_.world.dash.runner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class CookieInfoDialog {
	private AlertDialog.Builder builder;

	public CookieInfoDialog(Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences(
                "cookie_google_play_policy", Context.MODE_PRIVATE);
		// The flag defaults to true, so the notice appears when no value is stored. It is cleared
		// only by the button below, so leaving the app without pressing it brings the notice back.
		if (prefs.getBoolean("isFirstRun", true)) {
			String message="We use device IDs to personalize content and ads to offer functionality and analyze social media movement. Such identifiers and other information from your device we provide to social, advertising and analytical partners.  <a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\">See more</a>";
			Spanned myMessage = android.text.Html.fromHtml(message);
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("Cookies");
			builder.setMessage(myMessage);
			// Not cancelable, so back or outside taps cannot close it without clearing the flag.
			builder.setCancelable(false);
			builder.setNeutralButton("Close message",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							prefs.edit().putBoolean("isFirstRun", false)
									.commit();
						}
					});
			
			activity.runOnUiThread(new Runnable() {
			AlertDialog alertDialog ;
				public void run() {
					alertDialog = builder.create();
					
					 alertDialog.show();
					  // The message TextView exists only once the dialog is shown, so the lookup
					  // must follow show().
					  TextView msgTxt = alertDialog.findViewById(android.R.id.message);
					  msgTxt.setTextColor( activity.getResources().getColor( android.R.color.primary_text_dark_nodisable ));
					  // Without a LinkMovementMethod the anchor from Html.fromHtml would render
					  // but not respond to taps.
					  msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
				}
			});
		}

	}

}
