/* Stand-in for Google Analytics' Tracker (an analytics service, not rebuilt here): a hit sent is logged. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String mTrackingId;
	private String mScreenName;

	Tracker(final String trackingId) {
		mTrackingId = trackingId;
	}

	public void enableAdvertisingIdCollection(final boolean enabled) {
	}

	public void enableAutoActivityTracking(final boolean enabled) {
	}

	public void setScreenName(final String screenName) {
		mScreenName = screenName;
	}

	public void send(final Map<String, String> params) {
		Log.i("Analytics", mTrackingId + " sent " + params + " for screen " + mScreenName);
	}
}
