/*
 * Reacts to the outcome of an ad load started from HomeFragment, and each callback first dismisses
 * the fragment's tips dialog if one is set. On failure it reports "adLoadFailOne", then reads the
 * stored "imageApiModels" config to choose what follows: open the result screen with 0, show the
 * tips dialog again, or show a toast. On a successful load it saves today's date. On dismissal it
 * opens the result screen with 1.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.FireBaseConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.AdLoadListener;
import app.data.AppPreferences;
import com.bumptech.glide.e_2;

public final class AdLoadCallback2 implements AdLoadListener {

    public final HomeFragment fragment;

    public AdLoadCallback2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onAdLoadFailed() {
        String event;
        HomeFragment homeFragment = this.fragment;
        Dialog dialog = homeFragment.tipsDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reported on every failure, before any branch, so each failure sends at least two event
        // names.
        HomeFragment.showLoadError(homeFragment, "adLoadFailOne");
        String configJson = AppPreferences.getString("imageApiModels", "");
        boolean hasConfig = true;
        // An empty stored config skips parsing and falls through to "adLoadFailFive" and the
        // result screen with 0.
        if (configJson.length() <= 0) {
            hasConfig = false;
        }
        if (hasConfig) {
            // Gson throws if the stored string is not valid JSON for FireBaseConfig.
            Object fromJson = new Gson().fromJson(configJson, FireBaseConfig.class);
            // If either flag is true, the ad is treated as optional and the user still reaches the
            // result screen.
            if (((FireBaseConfig) fromJson).getAdFail() || ((FireBaseConfig) fromJson).getShenHe()) {
                event = "adLoadFailTwo";
            } else if (AppPreferences.isAdLoadedToday()) {
                HomeFragment.showLoadError(homeFragment, "adLoadFailFour");
                homeFragment.showTipsDialog();
                return;
            } else {
                HomeFragment.showLoadError(homeFragment, "adLoadFailThree");
                Context context = homeFragment.getContext();
                String message = homeFragment.getResources().getString(R.string.ad_load_fail);
                // Reuse the shared toast so messages replace each other.
                Toast toast = e_2.z;
                if (toast == null) {
                    e_2.z = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
                e_2.z.show();
                return;
            }
        } else {
            event = "adLoadFailFive";
        }
        // Only the "adLoadFailTwo" and "adLoadFailFive" paths reach this point; the other two
        // return early.
        HomeFragment.showLoadError(homeFragment, event);
        homeFragment.startResultActivity(0);
    }

    @Override
    public final void onAdLoaded() {
        HomeFragment homeFragment = this.fragment;
        Dialog dialog = homeFragment.tipsDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Date date = new Date();
        // The yyyy-MM-dd pattern uses day granularity, so repeated loads on one day produce the
        // same string.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        AppPreferences.save(format, "adIsLoaded");
    }

    @Override
    public final void onDismiss() {
        int i = HomeFragment.INIT_MARKER;
        this.fragment.startResultActivity(1);
    }
}
