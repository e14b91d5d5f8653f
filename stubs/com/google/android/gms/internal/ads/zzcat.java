// Stand-in for Google Mobile Ads' internal signal request (R8 fields); the ads SDK is not served.
package com.google.android.gms.internal.ads;

public class zzcat {
    public String zza;
    public String zzb;
    public Object zzc;
    public Object zzd;
}
