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

    /** Nothing newer was fetched, so nothing is activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The value of the key (the defaults are the active values here), else "". */
    public String getString(String key) {
        f_2 defaults = f.c();
        return defaults != null ? defaults.b.optString(key, "") : "";
    }
}
