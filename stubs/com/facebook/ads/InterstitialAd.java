// Stand-in for the Facebook Audience Network SDK, which can't be had here:
// no ad network answers, so loadAd() reports an error to the listener and no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls onError at once with code 1000; the SDK fetches an ad and reports back later.
	 */
	public void loadAd() {
		if (listener != null)
			listener.onError(this, new AdError(1000, "Network Error: no ad network is reachable"));
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
		listener = null;
	}
}
