// Stand-in for kotlinx-coroutines' internal Incomplete state: isActive and list.
package wb;

public interface Incomplete {
    boolean isActive();

    NodeList getList();
}
