// Stand-in for Google Mobile Ads' AdView (GMA is not served here): the banner is a plain grey view of the requested
// size that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFD6D6DE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(adSize.height * density));
    }

    /** There is no ad service to ask, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is only stored and never called, since no load ends; Google Mobile Ads calls it
     * after each loadAd.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
