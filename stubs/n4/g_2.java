// Stand-in for Google Mobile Ads' AdRequest.Builder (R8-named n4.g_2 in the app); GMA is not served here.
package n4;

import android.os.Bundle;

public final class g_2 {
    public Bundle networkExtras;

    /** addNetworkExtrasBundle. */
    public g_2 b(Bundle extras) {
        this.networkExtras = extras;
        return this;
    }
}
