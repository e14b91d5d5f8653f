/*
 * Keeps the sheet's root, prompt field, style list and confirm button as final references,
 * assigned once in the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The binding of dialog_prompt (the Head tab's prompt and face-style sheet). */
public final class DialogPromptBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText promptInput;
    public final RecyclerView recyclerView;
    public final MaterialButton btnConfirm;

    /**
     * The parameters follow the field order and are stored as given, with no null check, so a
     * missing view fails only when it is first used.
     */
    public DialogPromptBinding(LinearLayout rootView, AppCompatEditText promptInput, RecyclerView recyclerView,
            MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.promptInput = promptInput;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
