// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (R8-named rewards.RewardListener in the app); GMA is not served here.
package rewards;

import rewarddata.EarnedReward;

public interface RewardListener {
    void onUserEarnedReward(EarnedReward rewardItem);
}
