// Stand-in for Google Mobile Ads' AdRequest and its Builder (GMA is not served here). The app's R8 build left
// addNetworkExtrasBundle with the extras bundle only and build() inlined as the constructor.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public Bundle networkExtras;

        public Builder addNetworkExtrasBundle(Bundle extras) {
            this.networkExtras = extras;
            return this;
        }
    }
}
