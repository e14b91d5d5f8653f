/*
 * Hides the soft keyboard whenever the view it is set on loses focus. Gaining focus does nothing.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The prompt box's focus listener (kind 2: HomeFragment): the keyboard goes when the box loses focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // The view's window token ties the hide request to the window that holds the box. Flag
            // 0 hides the keyboard however it was shown.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
