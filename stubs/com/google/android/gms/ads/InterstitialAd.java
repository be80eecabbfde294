// Stand-in for the Google Mobile Ads SDK (AdMob): ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad; with no ad service its loads fail unless a test sets {@link #testFill}. */
public class InterstitialAd {
    /** Set only by a test that needs a filled ad. */
    public static boolean testFill;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit id is ignored here, unlike the SDK, which needs one to load.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the outcome later on the main looper, to the listener set by then. */
    public void loadAd(AdRequest request) {
        // The outcome depends only on testFill, while the SDK requests an ad over the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // testFill is read when the posted task runs, not when loadAd is called.
                loaded = testFill;
                // With no listener the load still counts, and only the callback is skipped.
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing; logs that the loaded ad was used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "AdMob interstitial shown");
        }
    }
}
