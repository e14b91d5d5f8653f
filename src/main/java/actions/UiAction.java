/*
 * Writes the name of the model at SelectionState.selectedModelPosition into the Home tab's model
 * label. The target must be a HomeFragment, because run casts it.
 */
package actions;

import java.util.List;

import app.databinding.StyleItemBinding;
import app.history.HomeFragment;
import app.state.SelectionState;
import com.torravex.art.fantasy.bean.ApiDataItem;

/** A UI-thread action on a screen (kind 14: the Home tab shows the selected model of the arrived config). */
public final class UiAction implements Runnable {
    public final Object target;
    public final int kind;

    public UiAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeFragment home = (HomeFragment) target;
        List<ApiDataItem> models = SelectionState.apiData;
        StyleItemBinding binding = home.getBinding();
        // Nothing changes while the binding or the model list is null, or while the position is
        // past the end: with 3 models, position 3 leaves the label as it was.
        if (binding != null && models != null && SelectionState.selectedModelPosition < models.size()) {
            binding.tvModelContent.setText("    " + models.get(SelectionState.selectedModelPosition).getName());
        }
    }
}
