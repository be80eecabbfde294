// Stand-in for the StartApp SDK: ad services are not rebuilt here.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /** There is no ad to show: logs one line, so the fallback can be followed. */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: no ad service");
    }

    public static void disableSplash() {
        // Only logs; the SDK turns off its own splash ad here.
        Log.i("StartAppAd", "splash disabled");
    }
}
