// Stand-in for play-services' ObjectWrapper.unwrap.
package wrapper;

public final class WrapperUtil {
    public static Object unwrap(ViewWrapper wrapper) {
        return wrapper == null ? null : wrapper.wrapped;
    }
}
