/*
 * Recounts the prompt's characters after each change; the before-change and during-change hooks do
 * nothing.
 */
package app.history;

import android.text.Editable;
import android.text.TextWatcher;

/** The app's prompt-box watcher (kind 2: HomeFragment): each edit updates the character count. */
public final class PromptTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public PromptTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Casts owner to HomeFragment whatever the kind is, so the owner must be a HomeFragment. The
     * count runs after the text has changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((HomeFragment) owner).updateCharCount();
    }
}
