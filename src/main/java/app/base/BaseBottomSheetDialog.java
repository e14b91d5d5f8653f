package app.base;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's bottom-sheet base: the subclass gives its theme (getTheme) and view (onCreateView).
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /** The shown dialog, once made. */
    public Dialog t0;
    /** The tag the dialog is shown under. */
    public String K;

    public void F() {
    }

    public void G() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        t0 = super.onCreateDialog(savedInstanceState);
        return t0;
    }
}
