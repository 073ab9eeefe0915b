package cm.tt.cmmediationchina.core.api;

import com.bytedance.msdk.api.GMAdEcpmInfo;

/**
 * Events of one ad request, from a network adapter to the mediation manager. The networks report
 * under their own names; those forward to the manager's.
 */
public interface AdCallback {
    void onAdRequest();

    void onAdLoaded(Object ad);

    void onAdFailed(int code, String message);

    void onAdImpression();

    void onAdClick();

    void onAdClose();

    void onAdReward();

    void onAdComplete();

    default void onEcpmInfo(GMAdEcpmInfo info) {
    }

    default void onLoaded(Object ad) { onAdLoaded(ad); }

    default void onError(int code, String message) { onAdFailed(code, message); }

    default void onAdError(int code, String message) { onAdFailed(code, message); }

    default void onShow() { onAdImpression(); }

    default void onAdShow() { onAdImpression(); }

    default void onClick() { onAdClick(); }

    default void onClicked() { onAdClick(); }

    default void onClose() { onAdClose(); }

    default void onAdClosed() { onAdClose(); }

    default void g() { onAdClose(); }

    default void onReward() { onAdReward(); }

    default void onRewardVerify() { onAdReward(); }

    default void onVideoComplete() { onAdComplete(); }

    default void onVideoEnd() { onAdComplete(); }
}
