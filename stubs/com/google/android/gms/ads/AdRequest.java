// Stand-in for the Google Mobile Ads SDK (AdMob): ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The keywords an ad is asked for with. */
public class AdRequest {
    /** Error code of a request that no ad filled. */
    static final int ERROR_CODE_NO_FILL = 3;

    final List<String> keywords;
    /** Each adapter's extras, under the adapter's class name. */
    final Bundle networkExtras;

    private AdRequest(List<String> keywords, Bundle networkExtras) {
        this.keywords = keywords;
        this.networkExtras = networkExtras;
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();
        private final Bundle networkExtras = new Bundle();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /**
         * The device id is ignored here; the SDK marks that device to get test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords, networkExtras);
        }
    }
}
