// Stand-in for the StartApp ad SDK, which can't be had here: the fallback ad; it shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
	/**
	 * Does nothing here; StartApp's showAd displays an ad.
	 */
	public static void showAd(Context context) {
	}
}
