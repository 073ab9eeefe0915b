/*
 * Wraps the mediation manager found through ServiceLocator so app code can request, show, release
 * and query ads by ad key. It also re-broadcasts the manager's ad events to app-level IAdCallback
 * listeners. The static block registers one adapter with the manager when the class is first
 * initialized. That adapter turns each manager event into a call on every listener in
 * mIAdCallbackList, passing the ad key taken from the event's config. Listeners can be tied to a
 * LifecycleOwner so that they are dropped automatically, or added and removed by hand.
 */
package com.alvaza.scene.lib.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.lib.AppHolder;
import cm.lib.utils.AppInfo;
import cm.logic.utils.ServiceLocator;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.BaiduAds;
import cm.tt.cmmediationchina.core.impl.MediationListenerAdapter;
import cm.tt.cmmediationchina.core.api.IMediationConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UtilsMediation {

    /**
     * 添加监听, 监听器会随 lifecycleOwner 的销毁而移除.
     *
     * @param lifecycleOwner 用于标识监听器的生命周期; 如果为 null, 则监听器将一直存在;
     */
    public static void addListener(@Nullable LifecycleOwner lifecycleOwner, IAdCallback listener) {
        // The listener is registered right away, whatever state the owner is in. The lifecycle
        // observer below only decides when it is removed.
        addListener(listener);
        if (lifecycleOwner != null) {
            final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // For an Activity that is finishing, removal happens at ON_PAUSE, so no more
                    // ad callbacks reach it between finish() and destroy. Owners that are not
                    // Activities are only removed at ON_DESTROY.
                    if (Lifecycle.Event.ON_PAUSE.equals(event)) {
                        // activity 正在结束时提前移除监听
                        if (lifecycleOwner instanceof Activity && ((Activity) lifecycleOwner).isFinishing()) {
                            removeListener(listener);
                            // The observer unregisters itself so it does not fire again on later
                            // events, such as the ON_DESTROY that follows.
                            lifecycle.removeObserver(this);
                        }
                    } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                        removeListener(listener);
                        lifecycle.removeObserver(this);
                    }
                }
            });
        }

    }

    public static void addListener(IAdCallback listener) {
        // Duplicates are skipped, so one removeListener call fully detaches a listener. A null
        // listener is ignored.
        if (!mIAdCallbackList.contains(listener) && listener != null) {
            mIAdCallbackList.add(listener);
        }
    }

    public static void removeListener(IAdCallback listener) {
        // Removing a listener that was never added leaves the list unchanged.
        mIAdCallbackList.remove(listener);
    }

    /**
     * Each requestAdAsync overload passes its arguments straight to the mediation manager and
     * returns the manager's boolean unchanged.
     */
    public static boolean requestAdAsync(final String adKey, final String pageKey) {
        return ServiceLocator.getMediationManager().requestAdAsync(adKey, pageKey);
    }

    public static boolean requestAdAsync(final String adKey, final String pageKey, Object param) {
        return ServiceLocator.getMediationManager().requestAdAsync(adKey, pageKey, param);
    }

    public static boolean requestAdAsync(final String adKey, final String pageKey, int width, int height) {
        return ServiceLocator.getMediationManager().requestAdAsync(adKey, pageKey, width, height);
    }

    public static boolean requestAdAsync(final String adKey, final String pageKey, int width, int height, Object param) {
        return ServiceLocator.getMediationManager().requestAdAsync(adKey, pageKey, width, height, param);
    }

    /**
     * Like the show, release and query calls below, this looks up the manager on every call and
     * returns its result directly.
     */
    public static boolean showAdPage(final Activity activity, final String adKey, final String pageKey) {
        return ServiceLocator.getMediationManager().showAdPage(activity, adKey, pageKey);
    }

    public static boolean showAdView(final String adKey, final ViewGroup container) {
        return ServiceLocator.getMediationManager().showAdView(adKey, container);
    }

    public static boolean showAdView(final String adKey, final ViewGroup container, Bundle param) {
        return ServiceLocator.getMediationManager().showAdView(adKey, container, param);
    }

    public static void releaseAd(final String adKey) {
        ServiceLocator.getMediationManager().releaseAd(adKey);
    }

    public static boolean isAdLoading(final String adKey) {
        return ServiceLocator.getMediationManager().isAdLoading(adKey);
    }

    public static boolean isAdLoaded(final String adKey) {
        return ServiceLocator.getMediationManager().isAdLoaded(adKey);
    }

    public static String getCurrentPageAdKey() {
        return ServiceLocator.getMediationManager().getCurrentPageAdKey();
    }

    public static boolean isPageAdActivity(Activity activity) {
        return ServiceLocator.getMediationManager().isPageAdActivity(activity);
    }

    public static boolean isBaiduPageAdActivity(Activity activity) {
        return ServiceLocator.getMediationManager().isBaiduPageAdActivity(activity);
    }

    /**
     * Builds the event JSON through AdViewUtils. The result can then be passed to log.
     */
    public static JSONObject getBaseAdLogJsonObject(String ecpm, String network, String adId, String pageId, String adType) {
        return AdViewUtils.buildEventJson(ecpm, network, adId, pageId, adType);
    }
    public static void log(String event, JSONObject params) {
        AdViewUtils.reportEvent(event, params);
    }

    /**
     * Returns whatever BaiduAds.getBaiduSlotId gives for the mediation factory's context.
     */
    public static String getBaiduAppId() {
        return BaiduAds.getBaiduSlotId(MediationFactory.getContext());
    }

    /**
     * Joins the app id and the current time in milliseconds with an underscore: app id X at time
     * 123 gives "X_123". Unlike UtilsMMkvDelegate.getRequestId, the value is not hashed, and two
     * calls in the same millisecond return the same id.
     */
    public static String getRequestId() {
        return AppInfo.getAppId(AppHolder.getContext()) + "_" + System.currentTimeMillis();
    }

    /**
     * Because the list is copy-on-write, notify iterates over a snapshot. A listener can therefore
     * be added or removed during a callback, for example by the lifecycle observer, without
     * breaking the loop.
     */
    static List<IAdCallback> mIAdCallbackList = new CopyOnWriteArrayList<>();

    static {
        ServiceLocator.getMediationManager().addListener(new MediationListenerAdapter() {
            private void notify(Action<IAdCallback> action) {
                if (mIAdCallbackList != null) {
                    for (IAdCallback callback : mIAdCallbackList) {
                        action.action(callback);
                    }
                }
            }

            private static void notifyFailed(IMediationConfig config, Object data, IAdCallback callback) {
                callback.onAdFailed(config.getAdKey(), data);
            }

            private static void notifyLoaded(IMediationConfig config, Object data, IAdCallback callback) {
                callback.onAdLoaded(config.getAdKey(), data);
            }

            private static void notifyClose(IMediationConfig config, IAdCallback callback) {
                // Close, click, impression and reward events all pass a fixed 0 as the second
                // argument.
                callback.onAdClose(config.getAdKey(), 0);
            }

            private static void notifyClick(IMediationConfig config, IAdCallback callback) {
                callback.onAdClick(config.getAdKey(), 0);
            }

            private static void notifyImpression(IMediationConfig config, IAdCallback callback) {
                callback.onAdImpression(config.getAdKey(), 0);
            }

            private static void notifyReward(IMediationConfig config, IAdCallback callback) {
                callback.onAdReward(config.getAdKey(), 0);
            }

            @Override
            public void onAdLoaded(IMediationConfig config, Object data) {
                notify(c -> notifyLoaded(config, data, c));
            }

            @Override
            public void onAdFailed(IMediationConfig config, int error, Object data) {
                // Only the ad key and data reach listeners; the int error code from the manager is
                // not passed on.
                notify(c -> notifyFailed(config, data, c));
            }

            @Override
            public void onAdReward(IMediationConfig config, Object data) {
                // The event's data object is dropped here, so reward listeners get only the ad key
                // and 0.
                notify(c -> notifyReward(config, c));
            }

            @Override
            public void onAdClosed(IMediationConfig config, Object data) {
                notify(c -> notifyClose(config, c));
            }

            @Override
            public void onAdClicked(IMediationConfig config, Object data) {
                notify(c -> notifyClick(config, c));
            }

            @Override
            public void onAdImpression(IMediationConfig config, Object data) {
                notify(c -> notifyImpression(config, c));
            }
        });
    }

}
