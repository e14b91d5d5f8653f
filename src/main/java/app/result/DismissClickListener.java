/*
 * Dialog click listener in which every branch reads a constant into a local and checks that the
 * dialog argument is not null, throwing NullPointerException if it is null.
 */
package app.result;

import android.content.DialogInterface;

import app.history.GenerateFragment;
import app.history.HomeFragment;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only lets the dialog close; nothing else happens
        int code;
        int mode = this.mode;
        // Mode 0 reads from ResultImageActivity, 1 from GenerateFragment, and any other value from
        // HomeFragment; no branch changes any state.
        switch (mode) {
            case 0:
                code = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                break;
            case 1:
                code = GenerateFragment.requestCode;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                break;
            default:
                code = HomeFragment.DEFAULT_STYLE_POSITION;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                break;
        }
    }
}
