/* Stand-in for Google Mobile Ads' banner (an ad service, not rebuilt here): an empty View that logs what is asked of it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;

	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(final AdSize adSize) {
	}

	public void loadAd(final AdRequest adRequest) {
		Log.i("AdMob", "banner " + mAdUnitId + ": ad requested");
	}

	public void destroy() {
		Log.i("AdMob", "banner " + mAdUnitId + ": destroyed");
	}
}
