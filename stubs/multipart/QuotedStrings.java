// Stand-in for okhttp3.MultipartBody's appendQuotedString, which the library keeps internal.
package multipart;

public final class QuotedStrings {
    private QuotedStrings() {
    }

    /** Appends key in quotes, escaping line breaks and quotes as multipart form headers do. */
    public static void appendQuotedString(StringBuilder builder, String key) {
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
