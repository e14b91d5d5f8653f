// Stand-in for Google Mobile Ads' internal click-URL signer and its signal source (R8-merged); the
// ads SDK is not served, so no signals can be made here.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class zzawo {
    public Uri zza(Uri uri, Context context, View view, Activity activity) throws zzawp {
        throw new zzawp("Google Mobile Ads is not available");
    }

    /** The view-signal source; none without the ads SDK. */
    public zzawo zzc() {
        return null;
    }

    public String zzh(Context context, View view, Activity activity) {
        return "";
    }
}
