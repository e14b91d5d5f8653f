// Stand-in for kotlinx-coroutines' JobSupport: its state (getState()), the field updater of that
// state and the EMPTY_ACTIVE state, all private or internal in the library.
package wb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobSupport implements Job {
    /** The state of an active job with no nodes yet. */
    public static final Object EMPTY_ACTIVE = new Object();

    volatile Object _state = EMPTY_ACTIVE;

    public static final AtomicReferenceFieldUpdater<JobSupport, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "_state");

    public Object getState() {
        return _state;
    }
}
