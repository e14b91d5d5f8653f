/*
 * Routes an ad's load and dismiss events back to the result activity it holds. It reads the
 * activity's adDialog field at each call rather than keeping its own copy of the dialog.
 */
package app.result;

import android.app.Dialog;
import android.widget.Toast;

import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import app.ads.AdLoadListener;

/**
 * The result screen's ad outcome (AdManager.listener). Both outcomes close the loading dialog;
 * closing the ad goes on with what it gated: mode 0 regenerates, mode 1 saves the picture.
 */
public final class AdCallback implements AdLoadListener {
    public final ResultImageActivity activity;
    public final int mode;

    public AdCallback(ResultImageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdLoadFailed() {
        Dialog dialog = activity.adDialog;
        // The null check lets this run whether or not the activity has set adDialog yet.
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(activity, R.string.ad_load_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded() {
        Dialog dialog = activity.adDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Any mode other than 0 saves, so mode 1 and mode 2 both end in saveImage.
        if (mode == 0) {
            activity.refreshState();
        } else {
            activity.saveImage();
        }
    }
}
