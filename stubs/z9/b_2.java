// Stand-in for FirebaseRemoteConfig (R8-named; firebase-config is not served). Values come from the defaults set
// from res/xml/remote_config_defaults.xml; no server can be reached, so a fetch brings no newer values.
package z9;

import aa.c_2;
import aa.f_2;
import aa.l_2;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public final class b_2 {
    static b_2 instance;

    public final Context a;
    public final Executor c;
    /** activatedConfigsCache */
    public final c_2 d = new c_2();
    /** defaultConfigsCache */
    public final c_2 f = new c_2();
    /** fetchHandler */
    public final aa.i_2 g;

    b_2(Context context) {
        this.a = context;
        this.c = i8.i_2.INSTANCE;
        this.g = new aa.i_2(c, new c_2(),
                new l_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    public static b_2 getInstance() {
        return instance;
    }

    /** Moves newer fetched values into the active ones; true when something was activated. */
    public Task<Boolean> activate() {
        f_2 fetched = g.e.c();
        f_2 active = d.c();
        if (fetched == null || (active != null && !fetched.c.after(active.c))) {
            return Tasks.forResult(false);
        }
        d.d(fetched);
        return Tasks.forResult(true);
    }

    /** The active value for the key, else its default, else "". */
    public String getString(String key) {
        for (c_2 cache : new c_2[]{d, f}) {
            f_2 container = cache.c();
            if (container != null && container.b.has(key)) {
                return container.b.optString(key);
            }
        }
        return "";
    }
}
