// Stand-in for an R8-named Google Mobile Ads internal holder (z4.d_2.b) that NavigationHelper reads into an unused local.
package z4;

import com.google.android.gms.internal.ads.zzftg;

public final class d_2 {
    public static final zzftg b = new zzftg();

    private d_2() {
    }
}
