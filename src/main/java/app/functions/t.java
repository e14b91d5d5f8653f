package app.functions;

import bb.c_2;

/**
 * Declares no methods beyond what c_2 provides; acts purely as a type.
 */
public interface t extends c_2 {
}
