/*
 * Has one abstract method, so a Java lambda taking one Object can implement it.
 */
package app.functions;

import kotlin.Function;

/**
 * One-argument callback; argument and result are untyped Objects, so callers cast.
 */
public interface Function1 extends Function<Object> {
    Object invoke(Object t);
}
