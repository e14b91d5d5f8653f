/*
 * Receives AdManager's rewarded-ad events: the load failed, the ad loaded, or the ad was closed
 * after showing.
 */
package adcallback;

/** The Head tab's listener of AdManager's rewarded ad (AdManager.adCallback). */
public interface AdCallback {
    void onAdFailedToLoad();

    void onAdLoaded();

    void onDismiss();
}
