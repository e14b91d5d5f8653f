/*
 * Each loadAd call requests a new rewarded ad and shows it as soon as it loads. The three static
 * listener fields are shared by every screen and are read only when events arrive. A field set
 * after the call still receives the events, but one set before the call is cleared.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's rewarded-ad helper. A load reports to the listener the calling screen sets right after
 * it (listener: result screen, adLoadListener: Home, adCallback: Head tab); a loaded ad is shown at
 * once, the reward goes to the given OnUserEarnedRewardListener, and closing the ad calls onDismiss.
 */
public final class AdManager {
    public static final String REWARDED_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";

    public static AdLoadListener listener;
    public static AdLoadListener adLoadListener;
    public static adcallback.AdCallback adCallback;

    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does the same as loadAd and forwards both arguments unchanged.
     */
    public static void loadRewardedAd(Context context, OnUserEarnedRewardListener rewardListener) {
        loadAd(context, rewardListener);
    }

    public static void loadAd(Context context, OnUserEarnedRewardListener rewardListener) {
        // Clearing the fields first stops an earlier screen's listener from receiving this ad's
        // events.
        listener = null;
        adLoadListener = null;
        adCallback = null;
        // The loaded RewardedAd is not kept, so each show needs a new load.
        RewardedAd.load(context, REWARDED_UNIT_ID, new AdRequest(new AdRequest.Builder()), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                if (listener != null) listener.onAdLoaded();
                if (adLoadListener != null) adLoadListener.onAdLoaded();
                if (adCallback != null) adCallback.onAdLoaded();
                // The callback is set before show, so closing the ad reaches onDismiss.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) listener.onDismiss();
                        if (adLoadListener != null) adLoadListener.onDismiss();
                        if (adCallback != null) adCallback.onDismiss();
                    }
                });
                // context must be an Activity, or this cast throws. The reward goes to
                // rewardListener, not to the three listener fields.
                rewardedAd.show((Activity) context, rewardListener);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load shows nothing and only reports the failure to whichever fields are
                // set.
                if (listener != null) listener.onAdLoadFailed();
                if (adLoadListener != null) adLoadListener.onAdLoadFailed();
                if (adCallback != null) adCallback.onAdFailedToLoad();
            }
        });
    }
}
