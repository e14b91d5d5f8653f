// Stand-in for Firebase Remote Config's ConfigCacheClient (R8-named): keeps one ConfigContainer in memory.
package aa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    private f_2 container;

    /** put */
    @SuppressWarnings("rawtypes")
    public Task d(f_2 configContainer) {
        this.container = configContainer;
        return Tasks.forResult(configContainer);
    }

    /** get */
    @SuppressWarnings("rawtypes")
    public Task b() {
        return Tasks.forResult(container);
    }

    public f_2 c() {
        return container;
    }
}
