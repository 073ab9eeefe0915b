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
     * 广告请求已准备
     */
    default void onAdPrepared(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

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
     * 广告展示
     */
    default void onAdStarted(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

    }
    /**
     * Required; onAdDisplayed below is an optional companion.
     */
    void onAdImpression(IMediationConfig scene, Object obj);
    default void onAdDisplayed(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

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
     * 广告播放结束
     */
    default void onAdEnded(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {

    }
    /**
     * Required completion callback, separate from the optional onAdEnded.
     */
    void onAdComplete(IMediationConfig scene, Object obj);

    /**
     * Optional; listeners that ignore rewards need not override it.
     */
    default void onAdReward(IMediationConfig scene, Object obj) {

    }
}
