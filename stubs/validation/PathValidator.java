// Stand-in for Firebase Realtime Database's core.ValidationPath (the database client is not
// served). The real client's depth and size limits are not checked by this stand-in.
package validation;

import engine.Path;

public final class PathValidator {
    public PathValidator(Path path) {
    }

    public void validateValue(Object value) {
    }
}
