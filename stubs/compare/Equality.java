// Stand-in for play-services-basement's Objects.equal (R8-renamed): java.util.Objects.equals.
package compare;

import java.util.Objects;

public final class Equality {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
