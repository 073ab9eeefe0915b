/*
 * Connects the mediation layer's AdPlatformManager contract to the Baidu ads SDK. It covers half
 * interstitials, reward and fullscreen video, splash, banner, template native and self-rendered
 * native ads. Each load method builds an SDK object with the context from MediationFactory and
 * attaches a listener that forwards SDK events to the caller's AdCallback; the object it later
 * reports through onAdLoaded is what the matching show method finds in CachedAd.ad by instanceof.
 * A true return from a loader only means nothing threw while the request was set up; the outcome
 * arrives later through the callback. showAd(Object) checks whether those loaded objects are
 * ready, while showAd(CachedAd) destroys them.
 */
package cm.tt.cmmediationchina.core.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.BaiduAds;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.view.BaseNativeAdView;
import cm.tt.cmmediationchina.view.DefaultNativeView;
import cm.tt.cmmediationchina.view.NativeViewFactory;

import com.baidu.mobads.sdk.api.AdSize;
import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.util.List;

import org.json.JSONObject;

/**
 * 百度广告适配器
 */
public class BaiduAdapter extends BaseAdapter implements AdPlatformManager {

    /**
     * The returned name is also used to build the native layout key in showCustomNative, so renaming
     * it changes which configured layout is looked up.
     */
    @Override
    public String getPlatformName() {
        return "baidu_ad";
    }

    /**
     * Holds no state of its own; the answer comes entirely from BaiduAds.
     */
    @Override
    public boolean isInitialized() {
        return BaiduAds.isInitialized();
    }

    /**
     * Returns false for a null or empty key before the SDK is touched; adType and timeout are not
     * read. The listener below is the only channel for the result and the later ad events, and
     * unlike the other loaders it calls the callback without a null check.
     */
    @Override
    public boolean loadHalfInterstitial(final String adKey, int adType, int timeout, final AdCallback callback) {
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }

        try {
            Context context = MediationFactory.getContext();
            // 创建百度插屏广告
            ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(context, adKey);

            // 设置加载监听器
            expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
                // No-fill arrives here and other load failures arrive in onAdFailed below; both
                // reach onAdError with the SDK's own code and message.
                @Override
                public void onNoAd(int i, String s) {
                    callback.onAdError(i, s);
                }

                @Override
                public void onADLoaded() {
                    // The ad object itself is handed over; showAdInActivity, showAd(CachedAd) and
                    // showAd(Object) recognise it only as an ExpressInterstitialAd.
                    callback.onAdLoaded(expressInterstitialAd);
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }

                @Override
                public void onLpClosed() {

                }

                @Override
                public void onAdFailed(int reason, String message) {
                    callback.onAdError(reason, message);
                }

                @Override
                public void onADExposed() {
                    // Exposure, close and click are delivered to this same load listener, so one
                    // AdCallback follows the ad from loading through closing.
                    callback.onAdShow();
                }

                @Override
                public void onADExposureFailed() {

                }

                @Override
                public void onAdClose() {
                    callback.onAdClose();
                }

                @Override
                public void onAdClick() {
                    callback.onAdClick();
                }
            });
            // The listener is set before load() so the load result has a receiver when it comes
            // back.
            expressInterstitialAd.load();
            return true;
        } catch (Exception e) {
            // An exception from building or loading the ad is only reported as false; the callback
            // is not called in this case.
            return false;
        }
    }

    /**
     * The option flag is not read. The SDK's onAdLoaded is ignored; the caller hears of a loaded
     * ad only once the video is cached, and a cache failure is reported as error -2 instead.
     */
    @Override
    public boolean loadRewardVideo(String sceneId, AdCallback loadListener, boolean option) {
        if (TextUtils.isEmpty(sceneId)) {
            return false;
        }

        try {
            // A one-element array lets the anonymous listener refer to the ad it is being passed
            // to, since a local variable captured by an inner class must be effectively final and
            // is not yet assigned inside its own initializer.
            final RewardVideoAd[] rewardVideoAds = new RewardVideoAd[1];
            // 加载激励视频广告
            rewardVideoAds[0] = new RewardVideoAd(MediationFactory.getContext(), sceneId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed(String reason) {
                    if (loadListener != null) {
                        // SDK failures here carry only a message, so -1 is used as the code; -2 is
                        // kept for a failed video download below.
                        loadListener.onAdError(-1, reason);
                    }
                }

                @Override
                public void onAdShow() {
                    if (loadListener != null) {
                        loadListener.onAdShow();
                    }
                }

                @Override
                public void onAdClick() {
                    if (loadListener != null) {
                        loadListener.onAdClick();
                    }
                }

                // The float passed to onAdClose is ignored; only the close event itself is
                // forwarded.
                @Override
                public void onAdClose(float v) {
                    if (loadListener != null) {
                        loadListener.onAdClose();
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    // 视频缓存成功
                    if (loadListener != null) {
                        // Reports the RewardVideoAd itself, which showRewardVideo and
                        // showAd(Object) recognise by type.
                        loadListener.onAdLoaded(rewardVideoAds[0]);
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    // 视频缓存失败
                    if (loadListener != null) {
                        loadListener.onAdError(-2, "视频下载失败");
                    }
                }

                @Override
                public void playCompletion() {
                    // 视频播放完毕
                    if (loadListener != null) {
                        loadListener.onAdComplete();
                    }
                }

                @Override
                public void onAdSkip(float v) {
                }

                @Override
                public void onRewardVerify(boolean b) {
                    // A reward is only forwarded when the SDK verifies it; a false verification
                    // produces no callback at all.
                    if (b && loadListener != null) {
                        loadListener.onAdReward();
                    }
                }
            });
            rewardVideoAds[0].load();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * count and duration are not read, and no empty-key check is made here. ExpressLoadListener
     * keeps only the first template ad, and onAdLoaded reaches the caller only after that ad
     * renders successfully.
     */
    @Override
    public boolean loadNative(String adKey, int count, int duration, AdCallback loadListener) {
        Context context = MediationFactory.getContext();
        try {
            // 使用百度联盟管理器加载模板信息流广告
            new BaiduNativeManager(context, adKey)
                    .loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                    new ExpressLoadListener(this, loadListener));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Self-rendered ads are not handed over raw: the first NativeResponse is wrapped in an
     * AdRequestParams tagged "custom_native", which is the type showCustomNative and
     * showAd(Object) look for.
     */
    @Override
    public boolean loadCustomNative(String adKey, AdCallback loadListener) {
        Context context = MediationFactory.getContext();
        try {
            // 加载自渲染信息流广告
            new BaiduNativeManager(context, adKey)
                    .loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                    new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeFail(int code, String message) {
                    if (loadListener != null) {
                        loadListener.onAdError(code, message);
                    }
                }

                @Override
                public void onNativeLoad(List<NativeResponse> ads) {
                    // Only the first response is used even if several come back; a null or empty
                    // list is reported as error -1.
                    if (ads != null && ads.size() > 0) {
                        AdRequestParams adRequestParams = new AdRequestParams(BaiduAdapter.this, "custom_native");
                        adRequestParams.setData(ads.get(0));
                        adRequestParams.setCallback(loadListener);
                        // The wrapper gets an empty extras Bundle instead of none.
                        adRequestParams.setExtras(new Bundle());
                        if (loadListener != null) {
                            loadListener.onAdLoaded(adRequestParams);
                        }
                    } else if (loadListener != null) {
                        loadListener.onAdError(-1, "no ad");
                    }
                }

                @Override
                public void onNoAd(int code, String message) {
                    if (loadListener != null) {
                        loadListener.onAdError(code, message);
                    }
                }

                @Override
                public void onLpClosed() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onVideoDownloadSuccess() {
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same scheme as loadRewardVideo: the FullScreenVideoAd itself is reported as
     * loaded once its video is cached, a cache failure maps to -2 and other failures to -1. The
     * option flag is not read.
     */
    @Override
    public boolean loadFullscreenVideo(final String adKey, final AdCallback loadListener, boolean option) {
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }

        try {
            Context context = MediationFactory.getContext();
            // Same one-element holder as in loadRewardVideo, for the same reason.
            final FullScreenVideoAd[] fullScreenVideoAds = new FullScreenVideoAd[1];
            // 创建全屏视频广告
            fullScreenVideoAds[0] = new FullScreenVideoAd(context, adKey, new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onVideoDownloadSuccess() {
                    // 视频缓存成功
                    if (loadListener != null) {
                        loadListener.onAdLoaded(fullScreenVideoAds[0]);
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    // 视频缓存失败
                    if (loadListener != null) {
                        loadListener.onAdError(-2, "视频缓存失败");
                    }
                }

                @Override
                public void playCompletion() {
                    // 视频播放完毕
                    if (loadListener != null) {
                        loadListener.onAdComplete();
                    }
                }

                @Override
                public void onAdClose(float v) {
                    if (loadListener != null) {
                        loadListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    if (loadListener != null) {
                        loadListener.onAdError(-1, reason);
                    }
                }

                @Override
                public void onAdSkip(float v) {
                }

                @Override
                public void onAdShow() {
                    if (loadListener != null) {
                        loadListener.onAdShow();
                    }
                }

                @Override
                public void onAdClick() {
                    if (loadListener != null) {
                        loadListener.onAdClick();
                    }
                }
            }, false);
            fullScreenVideoAds[0].load();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Expects the SplashAd reported by loadSplash; any other type returns false and leaves the
     * container untouched. cachedAd is read without a null check, so a null one throws
     * NullPointerException.
     */
    @Override
    public boolean showSplash(CachedAd cachedAd, ViewGroup container) {
        Object ad = cachedAd.ad;
        if (ad instanceof SplashAd) {
            // 将开屏广告展示到容器中
            ((SplashAd) ad).show(container);
            return true;
        }

        return false;
    }

    /**
     * An empty key is not rejected here and goes straight to the SDK. The SplashAd is destroyed on
     * failure and when the landing page closes.
     */
    @Override
    public boolean loadSplash(final String adKey, final AdCallback loadListener) {
        try {
            final SplashAd[] splashAds = new SplashAd[1];
            Context context = MediationFactory.getContext();
            // All three extras go to the SDK as strings, including the numeric timeout.
            RequestParameters.Builder builder = new RequestParameters.Builder()
                    .addExtra("timeout", "4200")
                    .addExtra("fetchAd", "false")
                    .addExtra("use_dialog_frame", "false");
            // The listener is built before the SplashAd exists and reads splashAds[0] only when an
            // event fires, so it relies on events coming after the assignment below.
            SplashInteractionListener listener = new SplashInteractionListener() {
                @Override
                public void onADLoaded() {
                    // 广告加载结束
                    if (loadListener != null) {
                        loadListener.onAdLoaded(splashAds[0]);
                    }
                }

                @Override
                public void onAdClick() {
                    // 广告被点击
                    if (loadListener != null) {
                        loadListener.onAdClick();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (loadListener != null) {
                        loadListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    if (loadListener != null) {
                        loadListener.onAdError(-1, error);
                    }
                    // The failure is reported to the caller first, then the failed splash instance
                    // is destroyed.
                    splashAds[0].destroy();
                }

                @Override
                public void onAdPresent() {
                    // 广告展示
                    if (loadListener != null) {
                        loadListener.onAdShow();
                    }
                }

                @Override
                public void onLpClosed() {
                    if (loadListener != null) {
                        // Closing the landing page counts as completion for the caller, and after
                        // that the splash ad is destroyed.
                        loadListener.onAdComplete();
                    }
                    splashAds[0].destroy();
                }

                @Override
                public void onAdCacheFailed() {
                }

                @Override
                public void onAdCacheSuccess() {
                }
            };
            splashAds[0] = new SplashAd(context, adKey, builder.build(), listener);
            splashAds[0].load();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * adType, scene, width and height are not read; the size is always AdSize.Banner. On failure
     * the view is destroyed, and on close it is detached from its parent and destroyed.
     */
    @Override
    public boolean loadBanner(final String adKey, int adType, String scene, int width, int height, final AdCallback loadListener) {
        Context context = MediationFactory.getContext();
        try {
            AdView adView = new AdView(context, AdSize.Banner, adKey);
            adView.setListener(new AdViewListener() {
                @Override
                public void onAdSwitch() {

                }

                @Override
                public void onAdShow(JSONObject info) {
                    if (loadListener != null) {
                        loadListener.onAdShow();
                    }
                }

                @Override
                public void onAdReady(AdView view) {
                    if (loadListener != null) {
                        // The ready AdView is the loaded ad; showBanner accepts only this type.
                        loadListener.onAdLoaded(view);
                    }

                }

                @Override
                public void onAdFailed(String reason) {
                    if (loadListener != null) {
                        loadListener.onAdError(-1, reason);
                    }
                    // A failed banner is destroyed right after its error is reported.
                    adView.destroy();
                }

                @Override
                public void onAdClick(JSONObject info) {
                    if (loadListener != null) {
                        loadListener.onAdClick();
                    }
                }

                @Override
                public void onAdClose(JSONObject info) {
                    if (loadListener != null) {
                        loadListener.onAdClose();
                    }
                    // The view is removed from its parent before destroy() so no container keeps
                    // holding it.
                    AdViewUtils.removeFromParent(adView);
                    adView.destroy();
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Destroys the cached ad for the four types listed and returns true; any other type, such as
     * RewardVideoAd, FullScreenVideoAd or AdRequestParams, returns false. cachedAd must be
     * non-null.
     */
    @Override
    public boolean showAd(CachedAd cachedAd) {
        Object adView = cachedAd.ad;
        if (adView instanceof AdView) {
            // 销毁广告
            ((AdView) adView).destroy();
            return true;
        } else if (adView instanceof SplashAd) {
            // 销毁广告
            ((SplashAd) adView).destroy();
            return true;
        } else if (adView instanceof InterstitialAd) {
            // 销毁广告
            ((InterstitialAd) adView).destroy();
            return true;
        } else if (adView instanceof ExpressInterstitialAd) {
            // 销毁广告
            ((ExpressInterstitialAd) adView).destroy();
            return true;
        }

        return false;
    }

    /**
     * Only an ExpressInterstitialAd is shown, onto the given activity; any other type returns
     * false.
     */
    @Override
    public boolean showAdInActivity(CachedAd cachedAd, Activity activity) {
        Object ad = cachedAd.ad;
        if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).show(activity);
            return true;
        }

        return false;
    }

    /**
     * A null cachedAd returns false. activity and option are not read, because
     * FullScreenVideoAd.show() takes no arguments.
     */
    @Override
    public boolean showFullscreenVideo(CachedAd cachedAd, Activity activity, boolean option) {
        if (cachedAd != null) {
            Object ad = cachedAd.ad;
            if (ad instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) ad).show();
                return true;
            }
        }

        return false;
    }

    /**
     * Works like showFullscreenVideo for a RewardVideoAd, except that cachedAd is not
     * null-checked.
     */
    @Override
    public boolean showRewardVideo(CachedAd cachedAd, Activity activity, boolean option) {
        Object adView = cachedAd.ad;
        if (adView instanceof RewardVideoAd) {
            RewardVideoAd rewardVideoAd = (RewardVideoAd) adView;
            // 展示广告
            rewardVideoAd.show();
            return true;
        }

        return false;
    }

    /**
     * Needs a loaded AdView and a non-null adItem; attaching the view to the container is left to
     * AdViewUtils.bindMaskView, whose result is returned.
     */
    @Override
    public boolean showBanner(CachedAd cachedAd, ViewGroup container) {
        if (cachedAd != null) {
            Object ad = cachedAd.ad;
            if (ad != null && cachedAd.adItem != null && ad instanceof AdView) {
                return AdViewUtils.bindMaskView((AdView) ad, container, cachedAd);
            }
        }

        return false;
    }

    /**
     * The layout key comes from NativeViewFactory, using the extras and the name configured for
     * this platform's custom_native. DefaultNativeView is used when the key is empty or no view is
     * created for it. If bindData fails, or the ad is not an AdRequestParams, control falls to
     * BaseAdapter, which returns false.
     */
    @Override
    public boolean showCustomNative(CachedAd cachedAd, ViewGroup container, Bundle extras) {
        if (cachedAd != null) {
            Object ad = cachedAd.ad;
            if (ad != null && cachedAd.adItem != null) {
                if (ad instanceof AdRequestParams) {
                    Context context = container.getContext();
                    BaseNativeAdView nativeAdView = null;
                    // 优先使用配置的自定义布局，否则使用默认布局
                    String layoutKey = NativeViewFactory.resolveViewNameFromBundle(extras,
                            NativeViewFactory.resolveViewName(getPlatformName(), "custom_native"));
                    if (!TextUtils.isEmpty(layoutKey)) {
                        nativeAdView = NativeViewFactory.createView(context, layoutKey);
                    }
                    if (nativeAdView == null) {
                        nativeAdView = new DefaultNativeView(context);
                    }
                    // bindData receives the AdRequestParams built by loadCustomNative; if it
                    // returns false, nothing is bound to the container.
                    if (nativeAdView.bindData((AdRequestParams) cachedAd.ad, extras)) {
                        return AdViewUtils.bindMaskView(nativeAdView, container, cachedAd);
                    }
                }
                return super.showCustomNative(cachedAd, container, extras);
            }
        }

        return false;
    }

    /**
     * Shows the template native ExpressResponse reported by loadNative. The container's context is
     * cast to Activity, so a container outside an Activity causes a ClassCastException.
     */
    @Override
    public boolean showFoxWall(CachedAd cacheAdResult, ViewGroup container) {
        if (cacheAdResult != null && cacheAdResult.adItem != null && container != null) {
            Object ad = cacheAdResult.ad;
            if (ad instanceof ExpressResponse) {
                ExpressResponse expressResponse = (ExpressResponse) ad;
                expressResponse.bindInteractionActivity((Activity) container.getContext());
                return AdViewUtils.bindMaskView(expressResponse.getExpressAdView(), container, cacheAdResult);
            }
        }

        return false;
    }

    /**
     * Readiness check over loaded objects: SDK ad types ask the SDK, and an AdRequestParams asks
     * its NativeResponse using the app context. Anything unrecognised, for example an AdView or an
     * AdRequestParams holding other data, falls through to true.
     */
    @Override
    public boolean showAd(Object ad) {
        if (ad instanceof SplashAd) {
            return ((SplashAd) ad).isReady();
        }
        if (ad instanceof RewardVideoAd) {
            return ((RewardVideoAd) ad).isReady();
        }
        if (ad instanceof AdRequestParams) {
            AdRequestParams adRequestParams = (AdRequestParams) ad;
            if (adRequestParams.getData() instanceof NativeResponse) {
                return ((NativeResponse) adRequestParams.getData()).isAdAvailable(MediationFactory.getContext());
            }
        } else {
            if (ad instanceof ExpressInterstitialAd) {
                return ((ExpressInterstitialAd) ad).isReady();
            }
            if (ad instanceof FullScreenVideoAd) {
                return ((FullScreenVideoAd) ad).isReady();
            }
            if (ad instanceof ExpressResponse) {
                return ((ExpressResponse) ad).isAdAvailable();
            }
        }

        return true;
    }

}
