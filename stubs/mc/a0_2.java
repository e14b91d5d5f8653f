// Stand-in for the R8-named RequestBody of a File (File.asRequestBody); hands on to OkHttp.
package mc;

import java.io.File;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class a0_2 extends RequestBody {
    private final RequestBody body;

    public a0_2(File file, MediaType contentType) {
        body = RequestBody.create(file, contentType);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
