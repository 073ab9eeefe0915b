/*
 * Implements the mediation adapter for the ad SDK. Each load method checks the id, builds an
 * AdSlot sized from the screen or the caller, and starts a TTAdNative load with a listener from
 * this package, which turns the SDK results into AdCallback events. loadBanner, loadSplash,
 * loadRewardVideo and loadCustomSplash call the SDK on the calling thread; the other loads go
 * through the TaskExecutor. The loaded object comes back inside a CachedAd, and the matching show
 * method checks its type before binding it or starting an activity. The listeners share
 * mainHandler for render timeouts and delayed closes.
 */
package cm.tt.cmmediationchina.core.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cm.lib.AppHolder;
import cm.lib.core.api.TaskExecutor;
import cm.lib.utils.AppInfo;
import cm.lib.utils.LogUtils;
import cm.lib.utils.ScreenUtils;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.SdkManager;
import cm.tt.cmmediationchina.core.adapter.AdAdapter;
import cm.tt.cmmediationchina.core.adapter.FoxWall2Adapter;
import cm.tt.cmmediationchina.core.adapter.FoxWallAdapter;
import cm.tt.cmmediationchina.core.adapter.NativeBannerAdapter;
import cm.tt.cmmediationchina.core.adapter.SplashExposureTracker;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.bean.TTExpressAdHolder;
import cm.tt.cmmediationchina.core.bean.TTRewardVideoHolder;
import cm.tt.cmmediationchina.view.BaseNativeAdView;
import cm.tt.cmmediationchina.view.DefaultNativeView;
import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.NativeViewFactory;
import cm.tt.cmmediationchina.view.TTInterstitialActivity;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

public class TTAdProvider extends BaseAdapter {
    /**
     * Application context from MediationFactory, read once in initSizes. Every load except
     * loadInterstitial, loadBanner and loadNative creates its TTAdNative from it.
     */
    private Context context;
    private TaskExecutor taskExecutor;
    /**
     * Screen size in pixels, with expressWidth and expressHeight holding the same size passed
     * through ScreenUtils.pxToDp. Together they size the splash, custom splash, reward video and
     * vertical video slots.
     */
    private int screenWidth;
    private int screenHeight;
    private int expressWidth;
    private int expressHeight;

    /**
     * Bound to the main looper, so the timeout and close tasks that listeners post run on the UI
     * thread, whatever thread the SDK callback arrives on.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public TTAdProvider() {
        // initSizes reads MediationFactory.getContext(), so the factory must already hold a
        // context when this provider is constructed.
        initSizes();
    }

    @Override
    public AdAdapter createAdapter(Context context, Bundle params, AdRequestParams adParams) {
        // Only feed ads get an adapter: the data must be a TTFeedAd and the scene one of the three
        // below. For example, the AdRequestParams made by loadCustomNativeFeed carries scene
        // "custom_native" and so returns null. The "h_interstitial" one also returns null, because
        // its data is an express ad.
        String scene = adParams.getScene();
        if (adParams.getData() instanceof TTFeedAd && scene != null) {
            switch (scene) {
                case "native_banner":
                    return new NativeBannerAdapter(context, params, adParams);
                case "fox_wall":
                    return new FoxWallAdapter(context, params, adParams);
                case "fox_wall2":
                    return new FoxWall2Adapter(context, params, adParams);
            }
        }
        return null;
    }

    @Override
    public boolean isInitialized() {
        return SdkManager.isInitialized();
    }

    @Override
    public boolean showAd(CachedAd ad) {
        // Destroys the express ad, whether it is stored bare or inside a TTExpressAdHolder. True
        // only means that an ad object was present: any other non-null ad.ad also yields true
        // without being destroyed.
        if (ad != null && ad.ad != null) {
            if (ad.ad instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) ad.ad).destroy();
            } else if (ad.ad instanceof TTExpressAdHolder) {
                TTExpressAdHolder holder = (TTExpressAdHolder) ad.ad;
                holder.expressAd.destroy();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean showAdInActivity(CachedAd ad, Activity activity) {
        if (ad != null && ad.ad != null) {
            // The activity parameter is not used; NativeInterstitialAdActivity is started from the
            // application context with the whole CachedAd.
            return NativeInterstitialAdActivity.start(MediationFactory.getContext(), ad);
        }
        return false;
    }

    /**
     * Only full-screen video ads, as loaded by loadFullscreenVideo, are handled here; the
     * flag is not read.
     */
    @Override
    public boolean showFullscreenVideo(CachedAd ad, Activity activity, boolean flag) {

        if (ad != null && ad.ad instanceof TTFullScreenVideoAd) {
            TTFullScreenVideoAd fullVideoAd = (TTFullScreenVideoAd) ad.ad;
            // The interaction was attached at load time, so events from this show reach the
            // callback without further setup.
            fullVideoAd.showFullScreenVideoAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean showBanner(CachedAd ad, ViewGroup container) {
        // ad, ad.ad and ad.adItem must all be set. An ad.ad that is not a TTNativeExpressAd, such
        // as a feed AdRequestParams, also yields false.
        if (ad != null && ad.ad != null && ad.adItem != null) {
            if (ad.ad instanceof TTNativeExpressAd) {
                TTNativeExpressAd expressAd = (TTNativeExpressAd) ad.ad;
                // The dislike callback needs an Activity, so it is installed only when the
                // container's context is one; otherwise the view is bound without it.
                if (container != null && container.getContext() instanceof Activity) {
                    expressAd.setDislikeCallback((Activity) container.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int index, String enforce, boolean underline) {
                            // Choosing a dislike option removes the view, destroys the ad and
                            // reports onClose; cancel and show are ignored.
                            AdViewUtils.removeFromParent(expressAd.getExpressAdView());
                            expressAd.destroy();
                            if (ad.callback != null) {
                                ad.callback.onClose();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }
                // Returns whatever bindMaskView reports, with or without a dislike handler
                // installed.
                return AdViewUtils.bindMaskView(expressAd.getExpressAdView(), container, ad);
            }
        }
        return false;
    }

    @Override
    public boolean showCustomNative(CachedAd ad, ViewGroup container, Bundle args) {
        if (ad != null && ad.ad != null && ad.adItem != null) {
            // Only AdRequestParams from loadCustomNativeFeed are bound here. Any other object, or
            // a failed bindData, falls through to the base class implementation.
            if (ad.ad instanceof AdRequestParams) {
                // container is dereferenced without a null check, so callers must pass a non-null
                // one.
                Context context = container.getContext();
                BaseNativeAdView adView = null;
                // The view name starts from the default resolved for "tt" and "custom_native",
                // then goes through resolveViewNameFromBundle with args. An empty name, or a view
                // the factory cannot create, falls back to DefaultNativeView.
                String viewName = NativeViewFactory.resolveViewName(getPlatformName(), "custom_native");
                viewName = NativeViewFactory.resolveViewNameFromBundle(args, viewName);
                if (!TextUtils.isEmpty(viewName)) {
                    adView = NativeViewFactory.createView(context, viewName);
                }
                if (adView == null) {
                    adView = new DefaultNativeView(context);
                }
                if (adView.bindData((AdRequestParams) ad.ad, args)) {
                    // prepareView runs only after bindData has succeeded, and before the view is
                    // attached.
                    ad.adItem.prepareView();
                    return AdViewUtils.bindMaskView(adView, container, ad);
                }
            }
            return super.showCustomNative(ad, container, args);
        }
        return false;
    }

    @Override
    public boolean loadInterstitial(String id, final int width, final int height, final AdCallback callback) {
        // An empty or null id refuses the request without calling the callback; the same check
        // opens every load method.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // The image size is fixed at 640 by 320, while the express view uses the caller's width
        // and height.
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(MediationFactory.getContext());
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求1条广告
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, 320)
                    .build();
            // 调用loadInteractionExpressAd 加载 插屏 广告
            this.taskExecutor.execute(() -> loadInterstitialExpress(mTTAdNative, adSlot, callback));
            // True means only that the request was built and queued. The SDK result arrives later
            // through NativeExpressTimeoutListener, as a TTExpressAdHolder.
            return true;
        } catch (Exception e) {
            // Only exceptions thrown while creating the TTAdNative or building the slot land here;
            // failures inside the queued task do not.
            return false;
        }
    }

    @Override
    public boolean loadFoxWall2(String id, int interval, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // The screen width in pixels serves as a square image size, while the express view
            // asks for that width after pxToDp, with a fixed height of 50.
            int adWidth = ScreenUtils.getScreenWidth(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(adWidth, adWidth)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(context, adWidth), 50)
                    .setAdCount(1) //请求1条广告
                    .build();
            // 调用loadFeedAd 加载 信息流 广告
            this.taskExecutor.execute(() -> loadFoxWall2Feed(mTTAdNative, adSlot, callback, interval));
            // The interval is not put on the slot; loadFoxWall2Feed stores it as "refreshInterval"
            // in the extras of each result.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike most loads, this one calls the SDK directly on the calling thread. The image height
     * comes from bannerSize through resolveBannerHeight, and the express size comes from width and
     * height. interval goes to BannerTimeoutListener, which applies it only between 30 and 120
     * seconds.
     */
    @Override
    public boolean loadBanner(String id, int interval, String bannerSize, final int width, final int height, final AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(MediationFactory.getContext());
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求1条广告
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, resolveBannerHeight(bannerSize))
                    .build();
            // 调用loadBannerExpressAd 加载 Banner 广告
            mTTAdNative.loadBannerExpressAd(adSlot, new BannerTimeoutListener(this, callback, interval));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads "native_banner" feed ads with the same sizing as loadFoxWall2; isExpress is not read.
     */
    @Override
    public boolean loadNativeBanner(String id, int interval, boolean isExpress, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            int adWidth = ScreenUtils.getScreenWidth(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(adWidth, adWidth)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(context, adWidth), 50)
                    .setAdCount(1) //请求1条广告
                    .build();
            // 调用loadFeedAd 加载 信息流 广告
            this.taskExecutor.execute(() -> loadNativeBannerFeed(mTTAdNative, adSlot, callback, interval));
            // The interval travels as "refreshInterval" in the extras of each AdRequestParams,
            // which createAdapter later turns into a NativeBannerAdapter.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadSplash(String id, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Runs on the calling thread. The final argument 5000 is the load timeout handed to the
        // SDK; when it elapses, SplashListener reports onError(-99, "time out").
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .build();
            // 调用loadSplashAd 加载 开屏 广告
            mTTAdNative.loadSplashAd(adSlot, new SplashListener(this, callback), 5000);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Logged with the ad_debug tag as well as printed; the caller only sees false.
            Log.i("ad_debug", "ex:" + e.getMessage());
            return false;
        }
    }

    /**
     * Reward video load; the flag is not read. Playback only starts later, through showRewardVideo,
     * using the TTRewardVideoHolder this load delivers.
     */
    @Override
    public boolean loadRewardVideo(String id, AdCallback callback, boolean flag) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setUserID(AppInfo.getUserId(context))//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setIsAutoPlay(true) //自动播放
                    .setOrientation(1) //期望视频的播放方向
                    .build();
            // 调用loadRewardVideoAd 加载 视频 广告
            mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoListener(this, callback));
            // Called on the calling thread. The holder delivered by RewardVideoListener is what
            // showRewardVideo expects in ad.ad.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean showRewardVideo(CachedAd ad, Activity activity, boolean flag) {
        // The flag is not read. An ad.ad of any other type, including a bare TTRewardVideoAd,
        // returns false.
        if (ad != null && ad.ad instanceof TTRewardVideoHolder) {
            TTRewardVideoHolder holder = (TTRewardVideoHolder) ad.ad;
            // The interaction from the holder is attached before showRewardVideoAd, so the first
            // show event already reaches the callback.
            holder.rewardVideoAd.setRewardAdInteractionListener(holder.rewardListener);
            holder.rewardVideoAd.showRewardVideoAd(activity);
            return true;
        }
        return false;
    }

    /**
     * The container must be non-null and its context must be an Activity, because the cast below
     * is unchecked. Unlike showBanner, a dislike here detaches the view but does not
     * destroy the ad.
     */
    @Override
    public boolean showNative(CachedAd ad, ViewGroup container) {
        // Accepts what loadNative delivers, a TTNativeExpressAd rendered by
        // NativeExpressInteractionAlt; any other ad.ad returns false.
        if (ad != null && ad.ad != null && ad.adItem != null) {
            if (ad.ad instanceof TTNativeExpressAd) {
                TTNativeExpressAd expressAd = (TTNativeExpressAd) ad.ad;
                expressAd.setDislikeCallback((Activity) container.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int index, String enforce, boolean underline) {
                        AdViewUtils.removeFromParent(expressAd.getExpressAdView());
                        if (ad.callback != null) {
                            ad.callback.onClose();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                return AdViewUtils.bindMaskView(expressAd.getExpressAdView(), container, ad);
            }
        }
        return false;
    }

    @Override
    public boolean loadNative(String id, final int width, final int height, final AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(MediationFactory.getContext());
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setExpressViewAcceptedSize(width, height)//期望模板广告view的size
                    .setAdCount(1) //请求1条广告
                    .build();
            // 调用loadNativeExpressAd 加载信息流 广告
            this.taskExecutor.execute(() -> loadNativeExpress(mTTAdNative, adSlot, callback));
            // Results come through NativeExpressTimeoutListenerAlt, which renders every returned
            // ad and delivers each one as a TTNativeExpressAd.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads "custom_native" feed ads. Each one is delivered as AdRequestParams with an empty
     * extras Bundle, which showCustomNative later binds.
     */
    @Override
    public boolean loadCustomNative(String id, final AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // Here only the express size uses the screen width. The image size is fixed at 640 by
            // 320, unlike the square image of the fox wall and native banner loads.
            int adWidth = ScreenUtils.getScreenWidth(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(context, adWidth), 50)//期望模板广告view的size
                    .setAdCount(1) //请求1条广告
                    .build();
            // 调用loadFeedAd 加载 信息流 广告
            this.taskExecutor.execute(() -> loadCustomNativeFeed(mTTAdNative, adSlot, callback));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Logged under the UtilsLog tag before returning false.
            LogUtils.log("UtilsLog", e.getMessage());
            return false;
        }
    }

    @Override
    public boolean loadFullscreenVideo(String id, AdCallback callback, boolean flag) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500, 500)
                    .setIsAutoPlay(true) //自动播放
                    .setOrientation(1) //期望视频的播放方向
                    .build();
            // 调用loadFullScreenVideoAd 加载 全屏视频 广告
            this.taskExecutor.execute(() -> loadFullScreenVideo(mTTAdNative, adSlot, callback));
            // The express size is fixed at 500 by 500 instead of being based on the screen. The
            // loaded ad reaches the callback with its interaction already attached.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean showNativeVerticalVideo(CachedAd ad, Activity activity) {
        if (ad != null && ad.ad != null) {
            // The ad is handed over through a static field, so it must be set before start, and a
            // later call overwrites it.
            TTNativeVerticalVideoActivity.sAdBean = ad;
            // Without an activity, the application context from MediationFactory starts the
            // screen.
            TTNativeVerticalVideoActivity.start(activity == null ? MediationFactory.getContext() : activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean showSplash(CachedAd ad, ViewGroup container) {
        // Only a TTSplashAd from loadSplash matches; the View delivered by loadCustomSplash goes
        // to showCustomSplash instead.
        if (ad != null && ad.ad instanceof TTSplashAd) {
            TTSplashAd splashAd = (TTSplashAd) ad.ad;
            // Exposure tracking is registered before the splash view is bound, and only when the
            // ad item asks for it.
            if (ad.adItem.shouldTrackExposure()) {
                SplashExposureTracker.getInstance().track(splashAd, splashAd.getSplashView(), container);
            }
            // Binding uses getSplashView, the same view that was handed to the tracker.
            return AdViewUtils.bindMaskView(splashAd.getSplashView(), container, ad);
        }
        return false;
    }

    @Override
    public boolean loadNativeVerticalVideo(String id, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // The slot uses the full screen: the pixel size for images and the converted size for the
        // express view.
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setAdCount(1)
                    .build();
            // 调用loadExpressDrawFeedAd 加载 Draw信息流 广告
            this.taskExecutor.execute(() -> loadDrawExpressPrimary(mTTAdNative, adSlot, callback));
            // The draw-feed result goes through ExpressDrawTimeoutListener, which delivers the
            // bare TTNativeExpressAd after rendering; the container overload of
            // showNativeVerticalVideo binds its express view.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean showHalfInterstitial(CachedAd ad, Activity activity) {
        if (ad == null) {
            return false;
        }
        // Only ad is checked; the activity is passed to TTInterstitialActivity.start as given,
        // even when it is null.
        TTInterstitialActivity.start(activity, ad);
        return true;
    }

    @Override
    public boolean loadDrawAd(String id, int width, int height, AdCallback callback) {
        try {
            if (TextUtils.isEmpty(id)) {
                return false;
            }
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height)
                    .setAdCount(1)
                    .build();
            // 调用loadExpressDrawFeedAd 加载 Draw信息流 广告
            this.taskExecutor.execute(() -> loadDrawExpressSecondary(mTTAdNative, adSlot, callback));
            // Unlike loadNativeVerticalVideo, this load uses ExpressFeedListener, so no render
            // timeout applies and the callback receives the rendered View.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadCustomSplash(String id, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .build();
            // 调用loadSplashAd 加载 开屏 广告
            mTTAdNative.loadSplashAd(adSlot, new SplashViewListener(this, callback), 3000);
            // Waits 3000 instead of the 5000 used by loadSplash. SplashViewListener delivers the
            // splash View rather than the TTSplashAd, so showCustomSplash binds it instead of
            // showSplash.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadHalfInterstitial(String id, int width, int height, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Only the code id, the caller's size and a native ad type are set here; this slot has no
        // deep-link flag and no ad count, unlike the other slots.
        try {
            // 此处通过AdSlot.Builder设置广告信息，如广告位id
            AdSlot mSlot = new AdSlot.Builder()
                    .setCodeId(id) //广告代码位ID
                    .setExpressViewAcceptedSize(width, height) //期望模板广告的宽高
                    .setNativeAdType(2)
                    .build();

            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            // Unlike loadInterstitial, which uses the same SDK call, the results go through
            // InteractionExpressTimeoutListener and arrive as AdRequestParams with scene
            // "h_interstitial".
            this.taskExecutor.execute(() -> loadInteractionExpress(mTTAdNative, mSlot, callback));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadFoxWall(String id, AdCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            // 创建TTAdNative对象
            TTAdNative mTTAdNative = SdkManager.getAdManager().createAdNative(context);
            int adWidth = ScreenUtils.getScreenWidth(context);
            // 创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(adWidth, adWidth)
                    .setExpressViewAcceptedSize(ScreenUtils.pxToDp(context, adWidth), 50)
                    .setAdCount(1) //请求1条广告
                    .build();
            // 调用loadFeedAd 加载 信息流 广告
            this.taskExecutor.execute(() -> loadWallFeed(mTTAdNative, adSlot, callback));
            // The sizing matches loadFoxWall2 and loadNativeBanner; only the helper and the scene
            // it stamps differ.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean showFoxWall2(CachedAd ad, ViewGroup container) {
        // Expects the TTExpressAdHolder made by NativeExpressInteraction after loadInterstitial,
        // and binds the holder's express view.
        if (ad != null && ad.ad != null && ad.adItem != null && ad.ad instanceof TTExpressAdHolder) {
            TTExpressAdHolder holder = (TTExpressAdHolder) ad.ad;
            return AdViewUtils.bindMaskView(holder.expressAd.getExpressAdView(), container, ad);
        }
        return false;
    }

    @Override
    public boolean showDrawAd(CachedAd ad, ViewGroup container) {
        // ad.ad is a View here, as delivered by ExpressFeedInteraction for loadDrawAd; a
        // TTNativeExpressAd would not match.
        if (ad != null && ad.ad != null && ad.adItem != null && ad.ad instanceof View) {
            return AdViewUtils.bindMaskView((View) ad.ad, container, ad);
        }
        return false;
    }

    @Override
    public boolean showCustomSplash(CachedAd ad, ViewGroup container) {
        // Same check as showDrawAd; for a custom splash the View comes from SplashViewListener.
        if (ad != null && ad.ad != null && ad.adItem != null && ad.ad instanceof View) {
            return AdViewUtils.bindMaskView((View) ad.ad, container, ad);
        }
        return false;
    }

    @Override
    public boolean showNativeVerticalVideo(CachedAd ad, ViewGroup container) {
        // Overload for a container: it binds the express view of a TTNativeExpressAd, unlike the
        // Activity overload, which accepts any non-null ad.
        if (ad != null && ad.ad instanceof TTNativeExpressAd) {
            return AdViewUtils.bindMaskView(((TTNativeExpressAd) ad.ad).getExpressAdView(), container, ad);
        }
        return false;
    }

    /**
     * Also used as the key for the default native view name in showCustomNative.
     */
    @Override
    public String getPlatformName() {
        return "tt";
    }

    /**
     * Runs on the task executor. Each feed ad in the result becomes its own AdRequestParams with
     * scene "native_banner", the shared callback and a refreshInterval extra. Each one is passed
     * to onLoaded separately. A null or empty list becomes onError(-1, "no ad").
     */
    private void loadNativeBannerFeed(TTAdNative mTTAdNative, AdSlot adSlot, final AdCallback callback, final int interval) {
        try {
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    if (ads != null && !ads.isEmpty()) {
                        for (TTFeedAd ad : ads) {
                            AdRequestParams params = new AdRequestParams(TTAdProvider.this, "native_banner");
                            params.setData(ad);
                            params.setCallback(callback);
                            // A fresh Bundle for each ad keeps the extras of one result from being
                            // shared with another.
                            Bundle extras = new Bundle();
                            extras.putInt("refreshInterval", interval);
                            params.setExtras(extras);
                            if (callback != null) {
                                callback.onLoaded(params);
                            }
                        }
                    } else if (callback != null) {
                        callback.onError(-1, "no ad");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Called once from the constructor. It fills in the context, the executor and the screen sizes
     * that later slots reuse, so a screen size change after construction is not picked up.
     */
    private void initSizes() {
        context = MediationFactory.getContext();
        // Created through the AppHolder factory and used by every load that defers its SDK call.
        taskExecutor = AppHolder.getFactory().createInstance(TaskExecutor.class);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        expressWidth = ScreenUtils.pxToDp(context, screenWidth);
        expressHeight = ScreenUtils.pxToDp(context, screenHeight);
    }

    /**
     * Same flow as loadNativeBannerFeed, but with scene "fox_wall2", which createAdapter maps to a
     * FoxWall2Adapter.
     */
    private void loadFoxWall2Feed(TTAdNative mTTAdNative, AdSlot adSlot, final AdCallback callback, int interval) {
        try {
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    if (ads != null && !ads.isEmpty()) {
                        for (TTFeedAd ad : ads) {
                            AdRequestParams params = new AdRequestParams(TTAdProvider.this, "fox_wall2");
                            params.setData(ad);
                            params.setCallback(callback);
                            Bundle extras = new Bundle();
                            extras.putInt("refreshInterval", interval);
                            params.setExtras(extras);
                            if (callback != null) {
                                callback.onLoaded(params);
                            }
                        }
                    } else if (callback != null) {
                        callback.onError(-1, "no ad");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Like the other feed helpers but without extras; scene "fox_wall" selects FoxWallAdapter in
     * createAdapter.
     */
    private void loadWallFeed(TTAdNative mTTAdNative, AdSlot adSlot, final AdCallback callback) {
        try {
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    if (ads != null && !ads.isEmpty()) {
                        for (TTFeedAd ad : ads) {
                            AdRequestParams params = new AdRequestParams(TTAdProvider.this, "fox_wall");
                            params.setData(ad);
                            params.setCallback(callback);
                            if (callback != null) {
                                callback.onLoaded(params);
                            }
                        }
                    } else if (callback != null) {
                        callback.onError(-1, "no ad");
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Each feed ad is wrapped under scene "custom_native" with an empty Bundle. createAdapter has
     * no case for that scene, so these results are shown through showCustomNative.
     */
    private void loadCustomNativeFeed(TTAdNative mTTAdNative, AdSlot adSlot, final AdCallback callback) {
        try {
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    if (ads != null && !ads.isEmpty()) {
                        for (TTFeedAd ad : ads) {
                            AdRequestParams params = new AdRequestParams(TTAdProvider.this, "custom_native");
                            params.setData(ad);
                            params.setCallback(callback);
                            params.setExtras(new Bundle());
                            if (callback != null) {
                                callback.onLoaded(params);
                            }
                        }
                    } else if (callback != null) {
                        callback.onError(-1, "no ad");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the task executor for loadHalfInterstitial. By then the public method has already
     * returned true, so an exception caught here does not reach the caller.
     */
    private void loadInteractionExpress(TTAdNative mTTAdNative, AdSlot adSlot, AdCallback callback) {
        try {
            mTTAdNative.loadInteractionExpressAd(adSlot, new InteractionExpressTimeoutListener(this, callback));
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the task executor for loadInterstitial. It makes the same SDK call as
     * loadInteractionExpress, but NativeExpressTimeoutListener turns the result into a
     * TTExpressAdHolder.
     */
    private void loadInterstitialExpress(TTAdNative mTTAdNative, AdSlot adSlot, AdCallback callback) {
        try {
            mTTAdNative.loadInteractionExpressAd(adSlot, new NativeExpressTimeoutListener(this, callback));
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the task executor for loadNative.
     */
    private void loadNativeExpress(TTAdNative mTTAdNative, AdSlot adSlot, AdCallback callback) {
        try {
            mTTAdNative.loadNativeExpressAd(adSlot, new NativeExpressTimeoutListenerAlt(this, callback));
        } catch (Exception e) {

        }
    }

    /**
     * Used by loadNativeVerticalVideo, with a five-second render timeout through
     * ExpressDrawTimeoutListener.
     */
    private void loadDrawExpressPrimary(TTAdNative mTTAdNative, AdSlot adSlot, AdCallback callback) {
        try {
            mTTAdNative.loadExpressDrawFeedAd(adSlot, new ExpressDrawTimeoutListener(this, callback));
        } catch (Exception e) {

        }
    }

    /**
     * Used by loadDrawAd; it makes the same SDK call as loadDrawExpressPrimary but has no render
     * timeout.
     */
    private void loadDrawExpressSecondary(TTAdNative mTTAdNative, AdSlot adSlot, AdCallback callback) {
        try {
            mTTAdNative.loadExpressDrawFeedAd(adSlot, new ExpressFeedListener(this, callback));
        } catch (Exception e) {

        }
    }

    /**
     * Used by loadFullscreenVideo; FullScreenVideoListener attaches the interaction before
     * onLoaded.
     */
    private void loadFullScreenVideo(TTAdNative mTTAdNative, AdSlot adSlot, AdCallback callback) {
        try {
            mTTAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(this, callback));
        } catch (Exception e) {

        }
    }

    // banner样式对应的图片高度：小150，中260，大400，其余150
    private int resolveBannerHeight(String bannerSize) {
        // Matching is case-sensitive: "middle" gives 260, while "Large", "xl" or null give 150.
        // The result is used as the image height next to a fixed width of 640.
        if (TextUtils.isEmpty(bannerSize)) {
            return 150;
        }
        switch (bannerSize) {
            case "small":
                return 150;
            case "middle":
                return 260;
            case "large":
                return 400;
            default:
                return 150;
        }
    }

}
