// Stand-in for Google Mobile Ads' internal click/impression URL signer (R8-merged); the ads SDK is
// not served.
package ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzawo;
import com.google.android.gms.internal.ads.zzfgm;

import java.util.List;

public class AdUrlSigner {
    public Context context;
    public zzawo urlSigner;
    public zzfgm flaggedUrlSigner;
    public List<String> googleHosts;
    public List<String> googlePaths;

    /**
     * This stub makes no signals and always throws UnsupportedOperationException, where the Google
     * Mobile Ads SDK would build them.
     */
    public Object getSignals(Context context, String a, String b, Object c, Object d, Bundle extras) {
        throw new UnsupportedOperationException("Google Mobile Ads is not available");
    }

    public static boolean isGoogleUrl(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        boolean hostMatches = false;
        for (String h : hosts) {
            hostMatches |= host.endsWith(h);
        }
        boolean pathMatches = false;
        for (String p : paths) {
            pathMatches |= path.contains(p);
        }
        return hostMatches && pathMatches;
    }

    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
