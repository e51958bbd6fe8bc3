/* Stand-in for Google+'s +1 button (a sign-in service, not rebuilt here): an empty View that logs the page it points at. */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class PlusOneButton extends View {
	public static final int ANNOTATION_BUBBLE = 1;

	public PlusOneButton(final Context context) {
		super(context);
	}

	public void setSize(final int size) {
	}

	public void setAnnotation(final int annotation) {
	}

	public void initialize(final String url, final int activityRequestCode) {
		Log.i("PlayServices", "+1 button points at " + url);
	}
}
