// Stand-in for Firebase Remote Config's RemoteConfigComponent (R8-named): hands out the default instance.
package z9;

import android.content.Context;

public final class i_2 {
    private final Context context;

    public i_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** getDefault() */
    public synchronized b_2 a() {
        if (b_2.instance == null || b_2.instance.a != context) {
            b_2.instance = new b_2(context);
        }
        return b_2.instance;
    }
}
