package cm.tt.cmmediationchina.core.bean;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reward video ad with the listener for its interactions.
 */
public class TTRewardVideoHolder {
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    public TTRewardVideoHolder(TTRewardVideoAd rewardVideoAd,TTRewardVideoAd.RewardAdInteractionListener rewardListener) {
        this.rewardVideoAd = rewardVideoAd;
        this.rewardListener = rewardListener;
    }
}
