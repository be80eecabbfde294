// Stand-in for the StartApp SDK: ad services are not rebuilt here.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        // Only logs; returnAds is ignored and the SDK is never started.
        Log.i("StartAppSDK", "initialised " + appId);
    }
}
