/*
 * Receives the banner load result from the ad SDK, configures the first ad in the list, and
 * renders it under a five-second timeout. The timeout Runnable is created once per listener and
 * shared with BannerInteraction, which removes it from the main handler when rendering ends either
 * way. If the timeout fires first, the callback gets onError(-1, "timer out"). A null or empty
 * list ends without any callback.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerTimeoutListener implements TTAdNative.NativeExpressAdListener {

    final int intervalSeconds;
    final TTAdProvider provider;
    final AdCallback callback;
    Runnable timeoutTask;

    BannerTimeoutListener(TTAdProvider provider, AdCallback callback, int intervalSeconds) {
        this.provider = provider;
        this.callback = callback;
        this.intervalSeconds = intervalSeconds;
        timeoutTask = () -> onTimeout();
    }

    private void onTimeout() {
        onError(-1, "timer out");
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        TTNativeExpressAd ad = list.get(0);

        // 仅在30到120秒之间才设置轮播间隔
        if (intervalSeconds >= 30 && intervalSeconds <= 120) {
            // Seconds become milliseconds here: 60 gives 60000, while 29 or 121 skip this call and
            // leave the ad's interval untouched.
            ad.setSlideIntervalTime(1000 * intervalSeconds);
        }

        provider.mainHandler.postDelayed(timeoutTask, 5000L);
        ad.setExpressInteractionListener(new BannerInteraction(this, ad));
        ad.render();
    }
}
