/* Stand-in for BaseGameUtils, the Play Games samples' helper library, which no registry serves. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
	/* Starts the failure's resolution for a result and returns true; without one, shows the message and returns false. */
	public static boolean resolveConnectionFailure(final Activity activity, final GoogleApiClient client,
			final ConnectionResult result, final int requestCode, final String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				return true;
			} catch (final IntentSender.SendIntentException e) {
				Log.e("BaseGameUtils", "the resolution could not be started", e);
				return false;
			}
		}
		new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage).setNeutralButton(android.R.string.ok, null)
				.show();
		return false;
	}
}
