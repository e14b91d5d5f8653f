// Stand-in for Firebase Remote Config's ConfigMetadataClient (R8-named): its settings preferences.
package aa;

import android.content.SharedPreferences;

public final class l_2 {
    public final SharedPreferences a;

    public l_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
