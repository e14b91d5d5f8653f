/*
 * Holds a list together with a HomeFragment; both are fixed at construction.
 */
package app.history;

import java.util.List;

public final class ListOwnerPair {

    public final List list;

    public final HomeFragment fragment;

    public ListOwnerPair(List list, HomeFragment homeFragment) {
        this.list = list;
        this.fragment = homeFragment;
    }
}
