// Stand-in for the Facebook Audience Network SDK, which can't be had here:
// an empty banner view; no ad network answers, so it never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	/**
	 * Does nothing here; the SDK's loadAd requests a banner.
	 */
	public void loadAd() {
	}

	public void destroy() {
	}
}
