/* Stand-in for Google Play services' GoogleApiClient (a sign-in service, not rebuilt here): connect() is reported to the callbacks later on the main looper. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	private final ConnectionCallbacks mConnectionCallbacks;

	private GoogleApiClient(final ConnectionCallbacks connectionCallbacks) {
		mConnectionCallbacks = connectionCallbacks;
	}

	public void connect() {
		Log.i("PlayServices", "connecting");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// Connecting always succeeds here, with a null hint. The real client can fail and
				// then reports to the failed-connection listener, which this stub never keeps.
				mConnectionCallbacks.onConnected(null);
			}
		});
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private ConnectionCallbacks mConnectionCallbacks;

		public Builder(final Context context) {
		}

		public Builder addConnectionCallbacks(final ConnectionCallbacks connectionCallbacks) {
			mConnectionCallbacks = connectionCallbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(final OnConnectionFailedListener listener) {
			return this;
		}

		public Builder addApi(final Api api) {
			return this;
		}

		public Builder addScope(final Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mConnectionCallbacks);
		}
	}
}
