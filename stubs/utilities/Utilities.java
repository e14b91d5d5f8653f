// Stand-in for Firebase Realtime Database's core.utilities.Utilities (the database client is not served).
package utilities;

public final class Utilities {
    public static final char[] HEX_CHARACTERS = "0123456789abcdef".toCharArray();

    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
