// Stand-in for a library type (R8 name) in an abstract signature merged into NavigationHelper (derive); only library
// code reaches it.
package i9;

public class c_2 {
}
