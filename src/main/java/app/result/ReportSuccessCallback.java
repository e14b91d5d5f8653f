/*
 * Closes the activity's reportDialog and shows the short jubao_success Toast, then returns Unit as
 * a Kotlin Function0.
 */
package app.result;

import android.app.Dialog;
import android.widget.Toast;

import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReportSuccessCallback implements Function0 {
    public final ResultImageActivity activity;

    public ReportSuccessCallback(ResultImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        int i = ResultImageActivity.DEFAULT_CODE;
        ResultImageActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // With no reportDialog set, the dismiss is skipped but the Toast still appears.
        Dialog dialog = activity.reportDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // A fresh Toast is used here, not the shared one in com.bumptech.glide.e_2.z.
        Toast.makeText(activity, R.string.jubao_success, Toast.LENGTH_SHORT).show();

        return unit;
    }
}
