/*
 * Colours an AlertDialog's buttons when it is shown: positive in the ad_watch colour, negative in
 * text_nav_color. The mode only decides which owner type supplies the Resources: 0 means
 * ResultImageActivity, 1 GenerateFragment, and any other value HomeFragment. This runs in onShow
 * because getButton returns the buttons only once the dialog has been created.
 */
package app.result;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.history.GenerateFragment;
import app.history.HomeFragment;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogColorListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AlertDialog dialog;
    public final Object owner;

    public DialogColorListener(AlertDialog dialog, Object owner, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int mode = this.mode;
        AlertDialog dialog = this.dialog;

        // The owner is cast according to mode, so a mode that does not match the owner's real
        // class throws ClassCastException.
        switch (mode) {
            case 0:
                ResultImageActivity owner0 = (ResultImageActivity) this.owner;
                int requestCode = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(owner0.getResources().getColor(R.color.ad_watch));
                // A dialog with no negative button returns null from getButton, and this line
                // would then throw.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(owner0.getResources().getColor(R.color.text_nav_color));
                return;

            case 1:
                GenerateFragment owner1 = (GenerateFragment) this.owner;
                int requestCode2 = GenerateFragment.requestCode;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(owner1.getResources().getColor(R.color.ad_watch));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(owner1.getResources().getColor(R.color.text_nav_color));
                return;

            // Any mode other than 0 and 1, including negative values, lands here.
            default:
                HomeFragment owner2 = (HomeFragment) this.owner;
                int requestCode3 = HomeFragment.DEFAULT_STYLE_POSITION;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(owner2.getResources().getColor(R.color.ad_watch));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(owner2.getResources().getColor(R.color.text_nav_color));
                return;
        }
    }
}
