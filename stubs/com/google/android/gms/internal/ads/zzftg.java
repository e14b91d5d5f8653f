// Stand-in for a Google Mobile Ads internal type that NavigationHelper reads into an unused local (GMA is not served here).
package com.google.android.gms.internal.ads;

public final class zzftg {
}
