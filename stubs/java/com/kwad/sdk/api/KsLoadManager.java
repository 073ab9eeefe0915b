// Stand-in for the Kuaishou ad SDK's KsLoadManager, written from the app's calls: each load answers on the main looper
// (onRequestResult first where the listener has it) with the scene's number of plain ads built from the scene, or with
// onError when the scene's position id is not a positive number.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import standin.AdBox;

public class KsLoadManager {
    KsLoadManager() {
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(scene.adNum);
            listener.onRewardVideoAdLoad(list(scene, KsRewardVideoAd::new));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(scene.adNum);
            listener.onFullScreenVideoAdLoad(list(scene, KsFullScreenVideoAd::new));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(scene.adNum);
            listener.onInterstitialAdLoad(list(scene, KsInterstitialAd::new));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, listener::onError, () -> listener.onDrawAdLoad(list(scene, KsDrawAd::new)));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, listener::onError, () -> listener.onNativeAdLoad(list(scene, KsNativeAd::new)));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, () -> listener.onFeedAdLoad(list(scene, KsFeedAd::new)));
    }

    /**
     * Every load here succeeds unless posId is zero or negative; the real SDK fetches ads over the
     * network and can call onError for no fill or a failed request.
     */
    private static void answer(KsScene scene, ErrorSink error, Runnable load) {
        AdBox.post(() -> {
            if (scene.posId <= 0) {
                error.onError(-1, "bad posId " + scene.posId);
            } else {
                load.run();
            }
        });
    }

    /**
     * At least one ad is built even when adNum is 0 or negative, and all of them share the same
     * scene; the real SDK can return fewer ads than asked for.
     */
    private static <T> List<T> list(KsScene scene, Function<KsScene, T> make) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            ads.add(make.apply(scene));
        }
        return ads;
    }
}
