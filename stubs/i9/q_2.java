// Stand-in for a library type (R8 name) in an abstract signature merged into NavigationHelper (getState); only
// library code reaches it.
package i9;

public class q_2 {
}
