package cm.tt.cmmediationchina.core.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.core.adapter.AdAdapter;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.view.NativeAdLayout;

/**
 * 基础适配器
 * 提供适配器的基础实现
 */
public abstract class BaseAdapter implements AdPlatformManager {

    /**
     * Wraps a native AdRequestParams in a NativeAdLayout and attaches it; any other loader type
     * gives false. cacheAdResult is dereferenced without a null check.
     */
    @Override
    public boolean bindAdViewWithExtras(CachedAd cacheAdResult, ViewGroup adShowContainer, Bundle mLoadExtras) {
        Object adView = cacheAdResult.ad;
        if (adView instanceof AdRequestParams) {
            AdRequestParams adRequestParams = (AdRequestParams) adView;
            NativeAdLayout nativeAdLayout = new NativeAdLayout(adShowContainer.getContext(), adRequestParams,
                    cacheAdResult.adKey, cacheAdResult.adItem, mLoadExtras);
            return AdViewUtils.bindMaskView(nativeAdLayout, adShowContainer, cacheAdResult);
        }

        return false;
    }

    @Override
    public boolean removeAdView(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return renderAdView(cacheAdResult, adShowContainer);
    }

    /**
     * A null result or a loader that is not an AdRequestParams gives false. The adapter is
     * prepared before its view is taken and attached, and a null adapter also gives false.
     */
    protected boolean renderAdView(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        if (cacheAdResult == null) {
            return false;
        }

        if (cacheAdResult.ad instanceof AdRequestParams) {
            AdRequestParams adRequestParams = (AdRequestParams) cacheAdResult.ad;
            AdAdapter customAdAdapter = createAdapter(adShowContainer.getContext(), null, adRequestParams);
            if (customAdAdapter != null) {
                customAdAdapter.prepare();
                return AdViewUtils.bindMaskView(customAdAdapter.getView(), adShowContainer, cacheAdResult);
            }
        }

        return false;
    }

    @Override
    public boolean onAdRender(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        // Passes no extras, so the layout is built without load extras.
        return bindNativeLayout(cacheAdResult, adShowContainer, null);
    }

    /**
     * Builds the same NativeAdLayout as bindExpressAd, taking the extras as given.
     */
    public boolean bindNativeLayout(CachedAd cacheAdResult, ViewGroup adShowContainer, Bundle mLoadExtras) {
        Object adView = cacheAdResult.ad;
        if (adView instanceof AdRequestParams) {
            AdRequestParams adRequestParams = (AdRequestParams) adView;
            NativeAdLayout nativeAdLayout = new NativeAdLayout(adShowContainer.getContext(), adRequestParams,
                    cacheAdResult.adKey, cacheAdResult.adItem, mLoadExtras);
            return AdViewUtils.bindMaskView(nativeAdLayout, adShowContainer, cacheAdResult);
        }

        return false;
    }

    /**
     * The defaults below report each ad kind as unsupported by returning false, so a platform
     * adapter overrides only what it handles.
     */
    @Override
    public boolean showAd(CachedAd cacheAdResult) {
        return false;
    }

    @Override
    public boolean showAdInActivityWithFlag(CachedAd cacheAdResult, Activity activity, boolean option) {
        return false;
    }

    @Override
    public boolean showAdInContainer(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean showAdInContainerWithExtras(CachedAd cacheAdResult, ViewGroup adShowContainer, Bundle mLoadExtras) {
        return false;
    }

    /**
     * Unlike the other defaults this answers true, so an adapter that does not override it treats
     * every ad as ready.
     */
    @Override
    public boolean showAd(Object ad) {
        return true;
    }

    @Override
    public boolean loadAdForSlot(String adKey, int adType, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadAdWithParams(String adKey, int adType, String scene, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadAdWithFlag(String adKey, int adType, boolean option, AdCallback callback) {
        return false;
    }

    @Override
    public boolean onAdClosedInActivity(CachedAd cacheAdResult, Activity activity) {
        return false;
    }

    @Override
    public boolean preloadAdForSceneWithFlag(String adKey, AdCallback callback, boolean option) {
        return false;
    }

    @Override
    public boolean hideAd(CachedAd cacheAdResult, Activity activity) {
        return false;
    }

    @Override
    public boolean cancelLoad(String adKey, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean retryLoadForScene(String adKey, AdCallback callback) {
        return false;
    }

    @Override
    public boolean isAdAvailable2(String adKey, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean isAdAvailableForScene(String adKey, AdCallback callback) {
        return false;
    }

    @Override
    public boolean cancelLoadForScene(String adKey, AdCallback callback) {
        return false;
    }

    @Override
    public boolean onAdClick2(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean onAdComplete(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean onAdExpose(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean onAdSkip2(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

}
