// Stand-in for Google Mobile Ads' FullScreenContentCallback (GMA is not served here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
