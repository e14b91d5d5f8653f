package app.functions;

import bb.c_2;

/**
 * Zero-argument callback; invoke returns an untyped result that callers cast.
 */
public interface Function0 extends c_2 {
    Object invoke();
}
