// Stand-in for Google Mobile Ads' AdView (R8-named n4.j_2 in the app); GMA is not served here: the
// banner is a plain grey view of the requested size that shows no ad.
package n4;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public final class j_2 extends FrameLayout {
    public String adUnitId;
    public i_2 adSize;
    public AdListener adListener;

    public j_2(Context context) {
        super(context);
        setBackgroundColor(0xFFD6D6DE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(i_2 adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(adSize.height * density));
    }

    /** loadAd: there is no ad service to ask, so the banner stays empty. */
    public void a(h_2 request) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
