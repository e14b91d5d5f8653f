package app.functions;

import bb.c_2;

/**
 * Declares no methods beyond what c_2 provides; acts purely as a type.
 */
public interface q_2 extends c_2 {
}
