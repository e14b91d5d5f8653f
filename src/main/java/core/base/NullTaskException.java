/*
 * Exception with no message; its constructor passes null to BaseException.
 */
package core.base;

public final class NullTaskException extends BaseException {
    protected NullTaskException() {
        super(null);
    }
}
