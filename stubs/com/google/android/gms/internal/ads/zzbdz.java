// Stand-in for Google Mobile Ads' internal flag keys; the ads SDK is not served.
package com.google.android.gms.internal.ads;

public final class zzbdz {
    public static final String zzlF = "gads:click_signals:flagged_signer";
}
