package app.functions;

import bb.c_2;

/**
 * One-argument callback; argument and result are untyped Objects, so callers cast.
 */
public interface k_2 extends c_2 {
    Object invoke(Object t);
}
