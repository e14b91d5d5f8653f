// Stand-in for Firebase Realtime Database's core.utilities.Validation (the database client is not
// served): keys may not hold '.', '#', '$', '[' or ']'; the server-value key ".sv" is allowed.
package utilities;

import java.util.Map;
import java.util.regex.Pattern;

import app.database.WrapperException;

public final class Validation {
    public static final Pattern INVALID_PATH_PATTERN = Pattern.compile("[\\[\\]\\.#$]");

    public static void validatePath(String pathString) {
        if (INVALID_PATH_PATTERN.matcher(pathString).find()) {
            throw new WrapperException("Invalid Firebase Database path: " + pathString
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /**
     * Only maps are walked here; the Firebase client also walks lists and rejects non-finite
     * Double or Float values.
     */
    public static void validateWritableObject(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!key.equals(".sv") && INVALID_PATH_PATTERN.matcher(key).find()) {
                    throw new WrapperException("Invalid key: " + key + ". Keys must not contain '.', '#', '$', '[', or ']'");
                }
                validateWritableObject(entry.getValue());
            }
        }
    }
}
