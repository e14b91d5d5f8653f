// Stand-in for Google Mobile Ads' AdSize (GMA is not served here).
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean isInlineAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
