/* Stand-in for the StartApp SDK (an ad service, not rebuilt here). */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(final Context context, final String appId, final boolean returnAds) {
		Log.i("StartApp", "init " + appId);
	}
}
