package app.functions;

import bb.c_2;

/**
 * Three-argument callback; arguments and result are untyped, so callers cast them.
 */
public interface p_2 extends c_2 {
    Object invoke(Object t, Object u, Object v);
}
