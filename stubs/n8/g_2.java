// Stand-in for kotlinx-coroutines' internal JobSupport EMPTY_ACTIVE state (R8-renamed holder).
package n8;

public final class g_2 {
    public static final Object m = new Object();
}
