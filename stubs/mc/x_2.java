// Stand-in for the R8-named OkHttpClient(Builder) constructor; hands on to OkHttp.
package mc;

import okhttp3.OkHttpClient;

public class x_2 extends OkHttpClient {
    public x_2(w_2 builder) {
        super(builder.builder);
    }
}
