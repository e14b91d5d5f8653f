// Stand-in for a Google Analytics for Firebase (measurement) feature flag; measurement is not
// served, so the trigger-URI feature is off.
package com.google.android.gms.internal.measurement;

public final class zzpd {
    public static boolean zza() {
        return false;
    }
}
