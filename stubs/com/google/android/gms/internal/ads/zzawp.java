// Stand-in for a Google Mobile Ads internal exception (click-URL signing failed); the ads SDK is not served.
package com.google.android.gms.internal.ads;

public class zzawp extends Exception {
    public zzawp(String message) {
        super(message);
    }
}
