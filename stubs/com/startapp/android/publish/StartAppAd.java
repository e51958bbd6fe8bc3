/* Stand-in for StartApp's interstitial (an ad service, not rebuilt here): a load finishes later on the main looper; showAd() logs. */
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mReady;

	public StartAppAd(final Context context) {
	}

	public void loadAd() {
		Log.i("StartApp", "interstitial: ad requested");
		mHandler.post(new Runnable() {
			public void run() {
				mReady = true;
			}
		});
	}

	public boolean isReady() {
		return mReady;
	}

	/**
	 * Logs only; StartApp's showAd displays an ad.
	 */
	public void showAd() {
		Log.i("StartApp", "interstitial: shown");
		mReady = false;
	}
}
