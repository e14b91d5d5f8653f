package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.history.HomeFragment;

/** The app's prompt-box watcher (kind 2: HomeFragment), kept under the name its caller uses. */
public final class x2_2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public x2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((HomeFragment) owner).updateCharCount();
    }
}
