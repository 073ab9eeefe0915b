package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.lib.utils.TextUtils2;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;
import cm.tt.cmmediationchina.core.bean.KsNativeAdHolder;
import cm.tt.cmmediationchina.core.impl.AppIdConfig;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.Collections;

/**
 * Kuaishou ("ks"): started with the "ks" app id of the ad config; builds the view of a native ad.
 */
public class AdSdkHelper {
    private static boolean initialized = false;

    /** Without a "ks" app id the SDK is not started. */
    public static void init(Context context) {
        String appId = getConfig().getAppId("ks");
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        initialized = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(TextUtils2.getAppName(context))
                .build());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The slot id that the "ks" entry of "ids" gives for an ad type, "" when it gives none. */
    public static String getPlacementId(String type) {
        StringConfigProvider config = getConfig();
        String id = config instanceof AppIdConfig ? ((AppIdConfig) config).getPlatformValue("ks", type) : null;
        return id == null ? "" : id;
    }

    /**
     * The ad's name and description; a tap anywhere on it is the ad's click.
     */
    public static View createKsNativeView(Context context, KsNativeAdHolder holder, Bundle extras) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(holder.nativeAd.getAppName());
        layout.addView(title);
        TextView desc = new TextView(context);
        desc.setText(holder.nativeAd.getAdDescription());
        layout.addView(desc);
        holder.nativeAd.registerViewForInteraction(layout, Collections.singletonList(layout), holder.adListener);
        holder.adListener.bindView(layout);
        return layout;
    }

    private static StringConfigProvider getConfig() {
        return MediationFactory.getInstance().createInstance(StringConfigProvider.class);
    }
}
