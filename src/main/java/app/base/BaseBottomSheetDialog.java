/*
 * Abstract base for the app's bottom sheets. F and G do nothing here, so a subclass overrides them
 * when it needs them.
 */
package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's bottom-sheet base: the subclass gives its theme (getTheme) and view (onCreateView).
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    public void F() {
    }

    public void G() {
    }
}
