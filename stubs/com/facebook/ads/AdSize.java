// Stand-in for the Audience Network SDK: ad services are not rebuilt here.
package com.facebook.ads;

/** A banner's height in dp. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    /**
     * Only the height is kept; the SDK's sizes also carry a width.
     */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
