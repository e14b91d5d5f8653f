// Stand-in for the R8-renamed play-services-basement Preconditions.checkNotNull call on the
// app-check provider.
package compat;

import java.util.Objects;

public final class ProviderWrapper {
    public static Object check(Object value) {
        return Objects.requireNonNull(value);
    }
}
