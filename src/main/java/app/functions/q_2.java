package app.functions;

import kotlin.Function;

/**
 * Declares no methods beyond what Function provides; acts purely as a type.
 */
public interface q_2 extends Function<Object> {
}
