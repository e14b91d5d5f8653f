// Stand-in for kotlinx-coroutines' internal DebugStrings helper (R8-renamed): hexAddress -> q().
package wb;

public final class z_2 {
    public static String q(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
