/*
 * The callbacks AdManager calls on its listener and adLoadListener fields for each rewarded-ad
 * load.
 */
package app.ads;

/** What a screen does when AdManager's rewarded ad loads, fails to load, or is closed after showing. */
public interface AdLoadListener {
    void onAdLoadFailed();

    void onAdLoaded();

    void onDismiss();
}
