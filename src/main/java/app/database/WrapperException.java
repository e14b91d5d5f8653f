/*
 * Unchecked exception with a message and optional cause, used by database references.
 */
package app.database;

public final class WrapperException extends RuntimeException {
    public WrapperException(String str, Exception exc) {
        super(str, exc);
    }

    public WrapperException(String str) {
        super(str);
    }
}
