// Stand-in for okhttp3 Headers' header-name check; hands on to OkHttp (Headers.of checks the name).
package multipart;

import okhttp3.Headers;

public final class HeaderNames {
    private HeaderNames() {
    }

    public static void checkName(String name) {
        Headers.of(name, "");
    }
}
