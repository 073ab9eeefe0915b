/*
 * Handles the native express load started by loadNative. It renders every ad in the list, not just
 * the first, each with its own NativeExpressInteractionAlt. The list is skipped without a callback
 * when it is null, empty, or starts with a null element. On timeout the error code is -99, where
 * the other express timeout listeners use -1.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class NativeExpressTimeoutListenerAlt implements TTAdNative.NativeExpressAdListener {

    final TTAdProvider provider;
    final AdCallback callback;
    Runnable timeoutTask;

    NativeExpressTimeoutListenerAlt(TTAdProvider provider, AdCallback callback) {
        this.provider = provider;
        this.callback = callback;
        timeoutTask = () -> onTimeout();
    }

    private void onTimeout() {
        onError(-99, "timer out");
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return;
        }

        for (TTNativeExpressAd ad : list) {
            // timeoutTask is posted once per ad, so a list of three queues three copies, each due
            // five seconds after its own post.
            provider.mainHandler.postDelayed(timeoutTask, 5000L);
            ad.setExpressInteractionListener(new NativeExpressInteractionAlt(this, ad));
            ad.render();
        }
    }
}
