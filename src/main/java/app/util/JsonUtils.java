/*
 * One Gson instance, made when the class loads, shared through a static final field.
 */
package app.util;

import com.google.gson.Gson;

/** The app's shared Gson. */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }
}
