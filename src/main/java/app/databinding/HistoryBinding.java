/*
 * Holds the History tab's root, start button, empty-state layout and list as final fields, set
 * once in the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The binding of fragment_history (the History tab): the Home button and list of the empty state. */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnStart;
    /**
     * emptyView and recyclerView are separate views, and nothing here toggles them, so showing one
     * state and hiding the other is left to the caller.
     */
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    public HistoryBinding(LinearLayout rootView, MaterialButton btnStart, LinearLayout emptyView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
