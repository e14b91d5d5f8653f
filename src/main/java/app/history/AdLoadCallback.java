/*
 * Reacts to rewarded-ad loading for GenerateFragment, and every outcome first dismisses the
 * fragment's loading dialog. A successful load records today's date in AppPreferences, while a
 * failure compares that stored date to decide between the tips dialog and a toast. When the ad is
 * dismissed, the result page opens with the content and style position stored in this callback.
 */
package app.history;

import adcallback.AdCallback;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import app.data.AppPreferences;

import com.torravex.art.fantasy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback implements AdCallback {

    public final GenerateFragment fragment;
    public final String content;
    public final int stylePosition;

    public AdLoadCallback(GenerateFragment fragment, String content, int stylePosition) {
        this.fragment = fragment;
        this.content = content;
        this.stylePosition = stylePosition;
    }

    /**
     * Ad failed to load: falls back to the tips dialog if an ad already loaded today,
     * otherwise shows a failure toast.
     */
    @Override
    public final void onAdFailedToLoad() {
        Dialog loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        String savedDate = AppPreferences.getString("adIsLoaded", "");
        Date currentDate = new Date();
        // Dates are compared as "yyyy-MM-dd" strings in the default locale, so any date saved on
        // an earlier day fails the equality check below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String todayDate = sdf.format(currentDate);
        Intrinsics.checkNotNullExpressionValue(todayDate, "format(...)");

        if (Intrinsics.areEqual(savedDate, todayDate)) {
            GenerateFragment.showAdDialog(fragment, content);
        } else {
            Context context = fragment.getContext();
            Intrinsics.checkNotNull(context);
            String message = fragment.getResources().getString(R.string.ad_load_fail);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The Toast is kept in a static slot: it is created on the first failure, and later
            // failures only replace its text, so a single toast object is reused.
            Toast toast = com.bumptech.glide.e_2.z;
            if (toast == null) {
                com.bumptech.glide.e_2.z = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            Toast current = com.bumptech.glide.e_2.z;
            Intrinsics.checkNotNull(current);
            current.show();
        }
    }

    /**
     * Ad loaded: records today's date under "adIsLoaded".
     */
    @Override
    public final void onAdLoaded() {
        Dialog dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String todayDate = sdf.format(currentDate);
        Intrinsics.checkNotNullExpressionValue(todayDate, "format(...)");

        AppPreferences.save(todayDate, "adIsLoaded");
    }

    @Override
    public final void onDismiss() {
        int reqCode = GenerateFragment.requestCode;
        // Passes type 1 together with the content and style position captured when this callback
        // was built.
        fragment.openResultPage(stylePosition, 1, content);
    }
}
