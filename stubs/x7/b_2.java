// Stand-in for the R8-named okhttp3 Headers name check; hands on to OkHttp (Headers.of checks the name).
package x7;

import okhttp3.Headers;

public final class b_2 {
    private b_2() {
    }

    public static void g(String name) {
        Headers.of(name, "");
    }
}
