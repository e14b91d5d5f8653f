// Stand-in for the R8-named okhttp3.MediaType.get(String); hands on to OkHttp.
package ad;

import okhttp3.MediaType;

public final class a_2 {
    private a_2() {
    }

    public static MediaType z(String mediaType) {
        return MediaType.get(mediaType);
    }
}
