/*
 * Exception with no message; AuthResultListener answers it with a null token.
 */
package app.errors;

import core.base.BaseException;

public final class NullCallException extends BaseException {
    protected NullCallException() {
        super(null);
    }
}
