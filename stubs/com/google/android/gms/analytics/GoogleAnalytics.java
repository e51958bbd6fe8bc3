/* Stand-in for Google Analytics (an analytics service, not rebuilt here): it logs what is reported to it. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(final Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(final String trackingId) {
		return new Tracker(trackingId);
	}

	public void reportActivityStart(final Activity activity) {
		Log.i("Analytics", "activity started: " + activity.getLocalClassName());
	}

	public void reportActivityStop(final Activity activity) {
		Log.i("Analytics", "activity stopped: " + activity.getLocalClassName());
	}
}
