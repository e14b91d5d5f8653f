/*
 * Holds the owner and mode it was built with. onUserEarnedReward returns at once, so earning the
 * reward changes no state.
 */
package app.callback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward listener of the result screen's (18) and Home's (19) ad loads: the reward needs no handling of its own, the ad's close goes on with the flow. */
public final class TaskCallbackAdapter implements OnUserEarnedRewardListener {
    public final Object owner;
    public final int mode;

    public TaskCallbackAdapter(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
