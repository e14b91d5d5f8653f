// Stand-in for play-services-basement's Preconditions (R8-renamed members): checkNotNull and
// checkNotEmpty.
package core.base;

import java.util.Objects;

public final class AuthStateUtil {
    public static Object requireNonNull(Object value) {
        return Objects.requireNonNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
