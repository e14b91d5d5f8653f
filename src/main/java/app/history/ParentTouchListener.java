/*
 * Stops the parent from intercepting touches while a gesture is on the view, and releases it on
 * ACTION_UP.
 */
package app.history;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = HomeFragment.INIT_MARKER;
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 255 (ACTION_MASK) removes pointer-index bits, and 1 is ACTION_UP.
        if ((motionEvent.getAction() & 255) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false lets the view's own touch handling still run.
        return false;
    }
}
