/*
 * Builds a new Bundle holding a single string entry; a null value is stored as a null string.
 */
package ui.listener;

import android.os.Bundle;

/** A Bundle holding one string (the banner's request extras). */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
