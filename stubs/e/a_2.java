// Stand-in for androidx.activity's ActivityResultContract.SynchronousResult (R8 name), the return type of
// NavigationHelper's merged getSynchronousResult; only library code reaches it.
package e;

public class a_2 {
}
