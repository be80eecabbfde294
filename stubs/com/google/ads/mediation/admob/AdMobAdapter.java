// Stand-in for the Google Mobile Ads SDK (AdMob): ad services are not rebuilt here.
package com.google.ads.mediation.admob;

/** The adapter whose network extras an AdMob request carries. */
public class AdMobAdapter {
}
