// Stand-in for play-services' IObjectWrapper as the ads code passes it: a wrapped view.
package wrapper;

public class ViewWrapper {
    public final Object wrapped;

    public ViewWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
