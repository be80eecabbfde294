// Stand-in for the Google Mobile Ads SDK (AdMob): ad services are not rebuilt here.
package com.google.android.gms.ads;

/** Receives an ad's events; every one does nothing until overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }
}
