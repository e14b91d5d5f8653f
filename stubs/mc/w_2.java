// Stand-in for the R8-named OkHttpClient.Builder: a/b/c = connect/read/write timeout, field c = the interceptors list; hands on to OkHttp.
package mc;

import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class w_2 {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public final List<Interceptor> c = builder.interceptors();

    public w_2 a(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public w_2 b(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public w_2 c(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }
}
