// Stand-in for the R8-named okhttp3.Headers (built from alternating names and values; d = get); hands on to OkHttp.
package mc;

import okhttp3.Headers;

public final class p_2 {
    public final Headers headers;

    public p_2(String[] namesAndValues) {
        headers = Headers.of(namesAndValues);
    }

    public String d(String name) {
        return headers.get(name);
    }
}
