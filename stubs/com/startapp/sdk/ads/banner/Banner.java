// Stand-in for the StartApp SDK: ad services are not rebuilt here.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty frame where the banner would be. */
public class Banner extends FrameLayout {
    /**
     * Requests and shows nothing, unlike the SDK banner, which loads an ad.
     */
    public Banner(Context context) {
        super(context);
    }
}
