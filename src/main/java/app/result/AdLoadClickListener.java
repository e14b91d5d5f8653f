/*
 * Handles a dialog click on ResultImageActivity by showing a loading dialog and starting an ad
 * load. It sets the activity's type to 1, builds the dialog from ad_load_dialog_layout and stores
 * it in adDialog. It then calls AdManager.loadAd and sets AdManager.listener to an AdCallback
 * holding this activity and mode.
 */
package app.result;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import app.ads.AdManager;
import app.callback.TaskCallbackAdapter;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadClickListener implements DialogInterface.OnClickListener {
    public final ResultImageActivity activity;
    public final int mode;

    public AdLoadClickListener(ResultImageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int requestCode = ResultImageActivity.DEFAULT_CODE;
        ResultImageActivity activity = this.activity;
        int mode = this.mode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // type 1 makes ResultCallback mode 1 call generateImage at once instead of waiting for the
        // stored time_delay.
        activity.type = 1;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        builder.setView(layoutInflater.inflate(R.layout.ad_load_dialog_layout, null));

        AlertDialog alertDialog = builder.create();
        activity.adDialog = alertDialog;
        if (alertDialog != null) {
            // Touching outside the loading dialog does not close it.
            alertDialog.setCanceledOnTouchOutside(false);
        }

        // The dialog is read back from the adDialog field and shown only if that field is set.
        Dialog adDialog = activity.adDialog;
        if (adDialog != null) {
            adDialog.show();
        }

        AdManager.loadAd(activity, new TaskCallbackAdapter(activity, 18));
        // The static listener is replaced, so any earlier AdCallback stored there is dropped.
        AdManager.listener = new AdCallback(activity, mode);
    }
}
