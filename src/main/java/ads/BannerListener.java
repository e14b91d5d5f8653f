package ads;

import com.google.android.gms.ads.AdListener;

/** The banner's ad listener (NavigationHelper.createAdBanner); the banner needs no reaction to its events. */
public final class BannerListener extends AdListener {
}
