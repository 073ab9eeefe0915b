/*
 * Gives platform adapters default AdPlatformManager behaviour. Most load and show methods simply
 * return false, meaning the format is not handled, and showAd(Object) reports every ad as ready.
 * The defaults that do work all expect an AdRequestParams in CachedAd.ad. showNativeBanner and
 * showFoxWall2 wrap it in a NativeAdLayout, while showFoxWall builds an AdAdapter through
 * createAdapter. Each of them hands the resulting view to AdViewUtils.bindMaskView and returns its
 * result.
 */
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
     * Passes the load extras into the NativeAdLayout together with the cached ad key and item.
     * cacheAdResult is read without a null check; an ad of any other type returns false.
     */
    @Override
    public boolean showNativeBanner(CachedAd cacheAdResult, ViewGroup adShowContainer, Bundle mLoadExtras) {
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
    public boolean showFoxWall(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return renderAdView(cacheAdResult, adShowContainer);
    }

    /**
     * A null cacheAdResult returns false. Otherwise an AdRequestParams is turned into an AdAdapter
     * with a null second argument, and prepare() runs before its view is taken and bound. A null
     * adapter or any other ad type returns false.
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

    /**
     * Takes the same NativeAdLayout path as showNativeBanner, but with no extras.
     */
    @Override
    public boolean showFoxWall2(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return bindNativeLayout(cacheAdResult, adShowContainer, null);
    }

    /**
     * Shared by showFoxWall2; cacheAdResult must be non-null because its ad is read straight away.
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

    @Override
    public boolean showAd(CachedAd cacheAdResult) {
        return false;
    }

    @Override
    public boolean showFullscreenVideo(CachedAd cacheAdResult, Activity activity, boolean option) {
        return false;
    }

    @Override
    public boolean showBanner(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean showCustomNative(CachedAd cacheAdResult, ViewGroup adShowContainer, Bundle mLoadExtras) {
        return false;
    }

    /**
     * Every object counts as ready unless a subclass overrides this.
     */
    @Override
    public boolean showAd(Object ad) {
        return true;
    }

    @Override
    public boolean loadFoxWall2(String adKey, int adType, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadBanner(String adKey, int adType, String scene, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadNativeBanner(String adKey, int adType, boolean option, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showHalfInterstitial(CachedAd cacheAdResult, Activity activity) {
        return false;
    }

    @Override
    public boolean loadFullscreenVideo(String adKey, AdCallback callback, boolean option) {
        return false;
    }

    @Override
    public boolean showFullInterstitial(CachedAd cacheAdResult, Activity activity) {
        return false;
    }

    @Override
    public boolean loadDrawAd(String adKey, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadFoxWall(String adKey, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadFullInterstitial(String adKey, int width, int height, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadNativeVerticalVideo(String adKey, AdCallback callback) {
        return false;
    }

    @Override
    public boolean loadCustomSplash(String adKey, AdCallback callback) {
        return false;
    }

    @Override
    public boolean showDrawAd(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean showInterstitial(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean showNativeVerticalVideo(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

    @Override
    public boolean showCustomSplash(CachedAd cacheAdResult, ViewGroup adShowContainer) {
        return false;
    }

}
