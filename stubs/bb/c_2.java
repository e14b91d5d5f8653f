// Stand-in for kotlin.Function as R8 renamed it: the marker super-interface of the function types.
package bb;

public interface c_2 {
}
