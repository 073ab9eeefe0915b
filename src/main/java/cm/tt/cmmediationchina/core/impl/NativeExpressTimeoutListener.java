/*
 * Handles the interaction express load started by loadInterstitial. For a non-empty list it arms a
 * five-second timeout on the provider's main handler, attaches a NativeExpressInteraction to the
 * first ad and renders it. If neither render outcome removes timeoutTask in time, the callback
 * gets onError(-1, "timer out"). A null or empty list ends without any callback.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class NativeExpressTimeoutListener implements TTAdNative.NativeExpressAdListener {

    final TTAdProvider provider;
    final AdCallback callback;
    Runnable timeoutTask;

    NativeExpressTimeoutListener(TTAdProvider provider, AdCallback callback) {
        this.provider = provider;
        this.callback = callback;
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
        if (list == null || list.isEmpty()) {
            return;
        }
        // 渲染超时后回调错误
        provider.mainHandler.postDelayed(timeoutTask, 5000L);
        TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new NativeExpressInteraction(this, ad));
        ad.render();
    }
}
