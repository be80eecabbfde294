// Stand-in for the Audience Network SDK: ad services are not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad; with no ad service it never loads unless a test sets {@link #testFill}. */
public class InterstitialAd {
    /** Set only by a test that needs a filled ad. */
    public static boolean testFill;

    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // Loads at once with no network or callback; the SDK loads asynchronously from its
        // service.
        loaded = testFill;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows nothing; logs that the loaded ad was used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "Audience Network interstitial shown");
        }
    }
}
