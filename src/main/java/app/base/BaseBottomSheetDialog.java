package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's bottom-sheet base: the subclass gives its theme (V) and view (y).
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /** The shown dialog, once made. */
    public Dialog t0;
    /** The tag the dialog is shown under. */
    public String K;

    public abstract View y(LayoutInflater inflater, ViewGroup container);

    public int V() {
        return super.getTheme();
    }

    public void F() {
    }

    public void G() {
    }

    @Override
    public int getTheme() {
        return V();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        t0 = super.onCreateDialog(savedInstanceState);
        return t0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }
}
