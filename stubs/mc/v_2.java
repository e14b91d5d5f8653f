// Stand-in for the R8-named okhttp3.MultipartBody (constructor from boundary, type and parts; q = the form type,
// whose field b is its top-level type); hands on to OkHttp's MultipartBody.
package mc;

import java.io.IOException;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public final class v_2 extends RequestBody {
    /** A multipart media type; b is its top-level type ("multipart"). */
    public static final class Type {
        public final MediaType mediaType;
        public final String b;

        Type(MediaType mediaType) {
            this.mediaType = mediaType;
            this.b = mediaType.type();
        }

        @Override
        public String toString() {
            return mediaType.toString();
        }
    }

    public static final Type q = new Type(MultipartBody.FORM);

    private final MultipartBody body;

    public v_2(ByteString boundary, Type type, List<u_2> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type.mediaType);
        for (u_2 part : parts) {
            builder.addPart(part.part);
        }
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
