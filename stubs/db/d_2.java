// Stand-in for the R8-named okhttp3.MultipartBody appendQuotedString (b), which the library keeps internal.
package db;

public final class d_2 {
    private d_2() {
    }

    /** Appends key in quotes, escaping line breaks and quotes as multipart form headers do. */
    public static void b(StringBuilder builder, String key) {
        builder.append('"');
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (ch == '\n') {
                builder.append("%0A");
            } else if (ch == '\r') {
                builder.append("%0D");
            } else if (ch == '"') {
                builder.append("%22");
            } else {
                builder.append(ch);
            }
        }
        builder.append('"');
    }
}
