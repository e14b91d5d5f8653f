/*
 * Declares a no-argument function type whose invoke call returns an Object.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends Function<Object> {
    Object invoke();
}
