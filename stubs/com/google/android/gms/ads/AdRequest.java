/* Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here): a request carries nothing here. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(final String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
