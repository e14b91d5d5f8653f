/*
 * Exposes AppState's online flag as a read-only LiveData; both names refer to one object.
 */
package events;

import androidx.lifecycle.LiveData;
import state.AppState;

/** The online state as the Pro screen observes it (the same LiveData as AppState). */
public final class EventBus {
    public static final LiveData<Boolean> instance = AppState.liveData;

    private EventBus() {
    }
}
