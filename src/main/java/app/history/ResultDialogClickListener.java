/*
 * Responds to a dialog button by starting the rewarded-ad path for a generate request. It shows a
 * loading dialog that touches outside cannot cancel, begins loading the ad, and installs an
 * AdLoadCallback. That callback carries the prompt content and style position through to the
 * result page.
 */
package app.history;

import app.ads.AdManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.torravex.art.fantasy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDialogClickListener implements DialogInterface.OnClickListener {

    public final GenerateFragment fragment;
    public final String content;
    public final int stylePosition;

    public ResultDialogClickListener(GenerateFragment generateFragment, String text, int position) {
        fragment = generateFragment;
        content = text;
        stylePosition = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = GenerateFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogCustom);
        LayoutInflater inflater = fragment.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.ad_load_dialog_layout, null));
        AlertDialog alertDialog = builder.create();
        // Stored on the fragment so AdLoadCallback can dismiss it when loading ends, whether it
        // succeeds or fails.
        fragment.loadingDialog = alertDialog;
        if (alertDialog != null) {
            alertDialog.setCanceledOnTouchOutside(false);
        }
        final Dialog loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        Context context = fragment.getContext();
        // Without a context, no ad is requested and no callback is installed.
        if (context != null) {
            AdManager.loadRewardedAd(context, new ImagePickResultListener(fragment));
            // AdManager keeps a single static callback, so this replaces any callback left over
            // from an earlier request.
            AdManager.adCallback = new AdLoadCallback(fragment, content, stylePosition);
        }
    }
}
