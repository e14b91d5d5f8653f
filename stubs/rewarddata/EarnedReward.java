// Stand-in for Google Mobile Ads' RewardItem (R8-named rewarddata.EarnedReward in the app); GMA is not served here.
package rewarddata;

public final class EarnedReward {
    public final String type;
    public final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
