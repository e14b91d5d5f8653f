// Stand-in for the okhttp3.MultipartBody constructor (boundary, type, parts), which the library keeps internal;
// hands on to OkHttp's MultipartBody.Builder, whose build() calls that constructor.
package multipart;

import java.io.IOException;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public final class MultipartRequestBody extends RequestBody {
    private final MultipartBody body;

    public MultipartRequestBody(ByteString boundary, MediaType type, List<MultipartBody.Part> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        // Unlike the MultipartBody constructor, which this stands in for, the builder throws on an
        // empty part list (build) or on a type that is not multipart (setType).
        body = builder.build();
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
