// Stand-in for the Audience Network SDK: ad services are not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty frame as high as its banner size; with no ad service nothing fills it. */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Requests nothing and reports nothing, unlike the SDK, which loads a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
