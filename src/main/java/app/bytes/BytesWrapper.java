/*
 * Wraps a copy of the first bytes of an array as a value object. Equality and hash follow the
 * array contents, and toString prints the bytes as lowercase hex inside "Bytes(...)".
 */
package app.bytes;

import java.util.Arrays;

public final class BytesWrapper {
    public final byte[] bytes;

    /**
     * Copies only the first length bytes of source; a length larger than source.length makes
     * arraycopy throw.
     */
    public BytesWrapper(byte[] source, int length) {
        byte[] copy = new byte[length];
        this.bytes = copy;
        System.arraycopy(source, 0, copy, 0, length);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BytesWrapper)) {
            return false;
        }
        return Arrays.equals(((BytesWrapper) obj).bytes, this.bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        byte[] data = this.bytes;
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 255 maps the signed byte to 0..255, so -1 becomes 255 and prints as
            // "ff".
            int i = b & 255;
            hex.append("0123456789abcdef".charAt(i / 16));
            hex.append("0123456789abcdef".charAt(i % 16));
        }
        sb.append(hex.toString());
        sb.append(")");
        return sb.toString();
    }
}
