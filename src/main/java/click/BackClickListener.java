/*
 * Finishes the held activity on any click. The mode given at construction does not change the
 * action.
 */
package click;

import android.app.Activity;
import android.view.View;

/** Closes the screen it is set on. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public BackClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
