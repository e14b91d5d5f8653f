// Stand-in for the R8-named okhttp3 RealCall(client, request, forWebSocket): e = enqueue; hands on to OkHttpClient.newCall.
package qc;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class i_2 {
    private final Call call;

    public i_2(OkHttpClient client, Request request, boolean forWebSocket) {
        call = client.newCall(request);
    }

    public void e(Callback callback) {
        call.enqueue(callback);
    }
}
