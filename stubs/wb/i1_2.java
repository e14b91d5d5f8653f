// Stand-in for kotlinx-coroutines' JobSupport (R8-renamed): its state (A()) and the field updater
// of that state.
package wb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class i1_2 implements y0_2 {
    volatile Object state = n8.g_2.m;

    public static final AtomicReferenceFieldUpdater<i1_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(i1_2.class, Object.class, "state");

    public Object A() {
        return state;
    }
}
