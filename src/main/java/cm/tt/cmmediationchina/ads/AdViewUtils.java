/*
 * Helpers for showing ads and reporting what happens to them. buildEventJson shapes event
 * payloads, and reportEvent sends them through LogUtils.trackEvent under the "ad" category with
 * the ad's platform as the event name. bindMaskView wraps an ad view in a MaskContainerView, hooks
 * up click reporting and centres it in a container. loadImage checks isActivityDestroyed so Glide
 * is never asked to load into a destroyed activity.
 */
package cm.tt.cmmediationchina.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.view.MaskContainerView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

public class AdViewUtils {
    /**
     * The ad event's JSON: "key", "ad_id", "request_id", "type" and "action".
     */
    public static JSONObject buildEventJson(String adKey, String adId, String requestId, String type, String action) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "key", adKey);
        JsonUtils.put(jsonObject, "action", action);
        JsonUtils.put(jsonObject, "type", type);
        JsonUtils.put(jsonObject, "ad_id", adId);
        JsonUtils.put(jsonObject, "request_id", requestId);
        return jsonObject;
    }

    public static void removeFromParent(View view) {
        try {
            View adView = view;
            // If view is null, or its parent is not a ViewGroup, the exception is swallowed and
            // the view stays where it was.
            ViewGroup viewParent = (ViewGroup) adView.getParent();
            if (viewParent != null) {
                viewParent.removeView(adView);
            }
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Context context = imageView.getContext();
        // Glide.with throws for a destroyed activity, so the load is skipped in that case. A
        // context that is not an Activity always goes ahead.
        if (isActivityDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    private static void onMaskTimeClick(CachedAd cachedAd, AdInfo adItem, View v) {
        // The scene name is passed in the requestId slot, so it is sent as "request_id".
        JSONObject json = buildEventJson(cachedAd.getAdKey(), adItem.getAdId(), cachedAd.sceneName, adItem.getAdType(), "mask_time_click");
        reportEvent(adItem.getPlatform(), json);
    }

    public static void logInfo(String s) {
        LogUtils.debug("info_custom_native", "" + s);
    }

    public static void reportEvent(String event, JSONObject json) {
        LogUtils.trackEvent("ad", event, json);
    }

    /**
     * Only an Activity can report being destroyed. Any other context, including null, gives false.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * Returns false and changes nothing if mask, container, ad or ad.adItem is null. Otherwise it
     * detaches mask from its old parent, wraps it, replaces all of container's children with the
     * wrapper, and makes container visible.
     */
    public static boolean bindMaskView(View mask, ViewGroup container, CachedAd ad) {
        if (mask == null || container == null) {
            return false;
        }
        if (ad == null || ad.adItem == null) {
            return false;
        }
        ViewGroup maskParent = (ViewGroup) mask.getParent();
        if (maskParent != null) {
            maskParent.removeView(mask);
        }

        MaskContainerView maskContainerView = new MaskContainerView(container.getContext());
        maskContainerView.addView(mask);
        AdInfo adItem = ad.adItem;
        boolean reusable = ad.isReusable();
        long showPercentTime = ad.adItem.getMaskTime();
        // A reusable ad takes precedence: the wrapper intercepts touches and clicks report
        // mask_rate_click. Otherwise a mask time above 0 goes to the wrapper and clicks report
        // mask_time_click. With a mask time of 0 or less on a non-reusable ad, no listener is set.
        if (reusable) {
            maskContainerView.setIntercept(true);
            maskContainerView.setListener(v -> onMaskRateClick(ad, adItem, v));
        } else if (showPercentTime > 0) {
            maskContainerView.setMaskTime(showPercentTime);
            maskContainerView.setListener(v -> onMaskTimeClick(ad, adItem, v));
        }
        container.removeAllViews();
        container.addView(maskContainerView);
        // Layout params exist only after addView, and their type depends on the container. A
        // FrameLayout parent is centred horizontally by gravity and a RelativeLayout parent by a
        // rule; any other parent is left unchanged.
        ViewGroup.LayoutParams maskLayoutParams = maskContainerView.getLayoutParams();
        if (maskLayoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskLayoutParams;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            maskContainerView.setLayoutParams(layoutParams);
        } else if (maskLayoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) maskLayoutParams;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            maskContainerView.setLayoutParams(layoutParams);
        }
        container.setVisibility(View.VISIBLE);
        return true;
    }

    private static void onMaskRateClick(CachedAd cachedAd, AdInfo adItem, View v) {
        // Same payload as the mask-time click, apart from the action, which is mask_rate_click.
        JSONObject json = buildEventJson(cachedAd.getAdKey(), adItem.getAdId(), cachedAd.sceneName, adItem.getAdType(), "mask_rate_click");
        reportEvent(adItem.getPlatform(), json);
    }
}
