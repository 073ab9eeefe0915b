package cm.tt.cmmediationchina.view;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Express ad events plus a close notice from the host.
 */
public interface CloseListener extends TTNativeExpressAd.ExpressAdInteractionListener {
    void onClose();
}
