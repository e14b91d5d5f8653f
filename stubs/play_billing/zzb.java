// Stand-in for Play Billing's internal logging / bundle helper (com.google.android.gms.internal.
// play_billing.zzb as the app's R8 build named it; billing 7.1.1 has another class under that name).
package play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response code of a service reply (6, "error", when the bundle is missing). */
    public static int zzb(Bundle bundle, String tag) {
        // A bundle with no RESPONSE_CODE gives 6 here, whereas Play Billing's helper treats a
        // missing code as 0 (OK).
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message of a service reply. */
    public static String zzg(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** The extra-params bundle of a purchases query. */
    public static Bundle zzc(boolean subscriptionsSupported, boolean subscriptionsUpdateSupported,
            boolean pendingEnabled, boolean pendingForSubscriptions, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (pendingEnabled) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        if (pendingForSubscriptions) {
            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
        }
        return bundle;
    }
}
