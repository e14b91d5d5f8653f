// Stand-in for Play Billing's internal ImmutableList (zzai as the app's R8 build named it; billing
// 7.1.1 has another class under that name): zzk() is the empty list.
package play_billing;

import java.util.Collections;
import java.util.List;

public final class zzai {
    public static List zzk() {
        return Collections.emptyList();
    }
}
