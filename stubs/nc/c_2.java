// Stand-in for the R8-named okhttp3.internal.Util.toImmutableList.
package nc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static <T> List<T> w(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
