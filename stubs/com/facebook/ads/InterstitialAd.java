/*
 * Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt here): a load finishes later
 * on the main looper and is reported to the listener; show() logs, and the ad's dismissal is then reported too.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final String mPlacementId;
	private InterstitialAdListener mAdListener;
	private boolean mAdLoaded;

	public InterstitialAd(final Context context, final String placementId) {
		mPlacementId = placementId;
	}

	public void setAdListener(final InterstitialAdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd() {
		Log.i("Facebook", "interstitial " + mPlacementId + ": ad requested");
		mHandler.post(new Runnable() {
			public void run() {
				mAdLoaded = true;
				mAdListener.onAdLoaded(InterstitialAd.this);
			}
		});
	}

	public boolean isAdLoaded() {
		return mAdLoaded;
	}

	public void show() {
		Log.i("Facebook", "interstitial " + mPlacementId + ": shown");
		mAdLoaded = false;
		mHandler.post(new Runnable() {
			public void run() {
				mAdListener.onInterstitialDismissed(InterstitialAd.this);
			}
		});
	}
}
