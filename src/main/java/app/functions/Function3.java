/*
 * Has one abstract method, so a Java lambda taking three Objects can implement it.
 */
package app.functions;

import kotlin.Function;

/**
 * Three-argument callback; arguments and result are untyped, so callers cast them.
 */
public interface Function3 extends Function<Object> {
    Object invoke(Object t, Object u, Object v);
}
