package ads;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad service. There is no ad network here: it counts the requests it
 * is asked and answers each with no ad.
 */
public class InterstitialAd {
	public static int requests;

	/**
	 * Asks for a full-screen ad over the activity; returns whether one was shown (never here).
	 */
	public static synchronized boolean show(Activity activity) {
		requests++;
		return false;
	}
}
