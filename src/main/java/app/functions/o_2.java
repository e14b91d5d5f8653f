package app.functions;

import bb.c_2;

/**
 * Two-argument callback; arguments and result are untyped, so callers cast them.
 */
public interface o_2 extends c_2 {
    Object invoke(Object t, Object u);
}
