/*
 * Has one abstract method, so a Java lambda taking two Objects can implement it.
 */
package app.functions;

import kotlin.Function;

/**
 * Two-argument callback; arguments and result are untyped, so callers cast them.
 */
public interface Function2 extends Function<Object> {
    Object invoke(Object t, Object u);
}
