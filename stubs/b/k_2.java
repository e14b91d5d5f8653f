// Stand-in for an androidx.activity type (R8 name) that NavigationHelper's merged ActivityResultContract members
// take as their context; only library code reaches them.
package b;

public class k_2 {
}
