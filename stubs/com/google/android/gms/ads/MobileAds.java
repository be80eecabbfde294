// Stand-in for the Google Mobile Ads SDK (AdMob): ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * Only logs; the SDK starts its initialisation here.
     */
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialised " + applicationId);
    }
}
