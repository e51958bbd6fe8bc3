/* Stand-in for Facebook Audience Network's AdError (an ad service, not rebuilt here): no load fails here. */
package com.facebook.ads;

public class AdError {
}
