/*
 * When a dialog button is clicked, builds and shows a waiting dialog from ad_load_dialog_layout,
 * starts an ad load, and registers AdLoadCallback2 to handle the outcome. The dialog is stored in
 * HomeFragment.tipsDialog so that the callbacks can dismiss it.
 */
package app.history;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.torravex.art.fantasy.R;

import app.callback.TaskCallbackAdapter;
import app.ads.AdManager;

public final class AdLoadDialogClickListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public AdLoadDialogClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int marker = HomeFragment.INIT_MARKER;
        HomeFragment homeFragment = this.fragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.getContext(), R.style.AlertDialogCustom);
        LayoutInflater layoutInflater = homeFragment.getLayoutInflater();
        builder.setView(layoutInflater.inflate(R.layout.ad_load_dialog_layout, null));
        // Replaces any earlier dialog reference, so later callbacks dismiss only this new dialog.
        homeFragment.tipsDialog = builder.create();
        Dialog dialog = homeFragment.tipsDialog;
        if (dialog != null) {
            // Touches outside the dialog are ignored, so it stays up until an ad callback
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = homeFragment.tipsDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
        Context context = homeFragment.getContext();
        if (context != null) {
            AdManager.loadAd(context, new TaskCallbackAdapter(homeFragment, 19));
            // The static listener field is overwritten, replacing any listener registered earlier.
            AdManager.adLoadListener = new AdLoadCallback2(homeFragment);
        }
    }
}
