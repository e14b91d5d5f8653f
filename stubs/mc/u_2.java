// Stand-in for the R8-named MultipartBody.Part(headers, body); hands on to OkHttp.
package mc;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class u_2 {
    public final MultipartBody.Part part;

    public u_2(p_2 headers, RequestBody body) {
        part = MultipartBody.Part.create(headers.headers, body);
    }
}
