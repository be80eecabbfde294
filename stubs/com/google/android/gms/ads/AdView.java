// Stand-in for the Google Mobile Ads SDK (AdMob): ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/** An empty frame for the banner; with no ad service its loads never fill. */
public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is ignored here; the SDK needs an ad unit id set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the failed load later on the main looper, to the listener set by then. */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner " + adSize + " keywords " + request.keywords
                + " extras " + request.networkExtras + ": no ad service");
        // Every load here fails with no fill, while the SDK requests an ad that may fill.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
    }
}
