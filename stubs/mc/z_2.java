// Stand-in for the R8-named Request.Builder: e = url, d = method, a = addHeader, b = build; hands on to OkHttp.
package mc;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class z_2 {
    private final Request.Builder builder = new Request.Builder();

    public z_2 e(String url) {
        builder.url(url);
        return this;
    }

    public z_2 d(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public z_2 a(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public Request b() {
        return builder.build();
    }
}
