/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): a load finishes later on the
 * main looper, as the network's answer would; show() logs, and the ad's closing is then reported to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(final AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(final AdRequest adRequest) {
		Log.i("AdMob", "interstitial " + mAdUnitId + ": ad requested");
		mHandler.post(new Runnable() {
			public void run() {
				mLoaded = true;
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		Log.i("AdMob", "interstitial " + mAdUnitId + ": shown");
		mLoaded = false;
		mHandler.post(new Runnable() {
			public void run() {
				mAdListener.onAdClosed();
			}
		});
	}
}
