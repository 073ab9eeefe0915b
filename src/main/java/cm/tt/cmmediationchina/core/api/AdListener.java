package cm.tt.cmmediationchina.core.api;

/**
 * 广告监听
 */
public interface AdListener {
    /**
     * 广告初始化
     */
    default void onAdInit() {

    }

    /**
     * 广告展示, with the ad item and its grid point
     */
    default void onAdImpression(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

    }
    /**
     * Must be implemented, unlike the default callbacks that take AdInfo and AdPoint, which are
     * optional no-ops.
     */
    void onAdLoaded(IMediationConfig scene, Object obj);

    /**
     * 广告已失败
     */
    void onAdFailed(IMediationConfig scene, int currentAdIndex, Object obj);

    /**
     * 广告点击, with the ad item and its grid point
     */
    default void onAdClicked(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

    }
    /**
     * Required; the closing overload below, with the ad item and its grid point, is optional.
     */
    void onAdImpression(IMediationConfig scene, Object obj);
    default void onAdClosed(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

    }

    /**
     * 广告点击
     */
    void onAdClicked(IMediationConfig scene, Object obj);

    /**
     * 广告关闭
     */
    void onAdClosed(IMediationConfig scene, Object obj);

    /**
     * 广告奖励, with the ad item and its grid point
     */
    default void onAdReward(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

    }
    /**
     * Required completion callback.
     */
    void onAdComplete(IMediationConfig scene, Object obj);

    /**
     * Optional; listeners that ignore rewards need not override it.
     */
    default void onAdReward(IMediationConfig scene, Object obj) {

    }
}
