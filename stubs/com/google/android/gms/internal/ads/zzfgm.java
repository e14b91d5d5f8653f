// Stand-in for Google Mobile Ads' internal flagged click-URL signer; the ads SDK is not served.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class zzfgm {
    public Uri zza(Uri uri, Context context, View view, Activity activity) throws zzawp {
        throw new zzawp("Google Mobile Ads is not available");
    }
}
