package cm.tt.cmmediationchina.core.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Express ad plus arbitrary data kept with it.
 */
public class TTExpressAdHolder {
    public TTNativeExpressAd expressAd;
    public Object data;

    public TTExpressAdHolder(TTNativeExpressAd expressAd, Object data) {
        this.expressAd = expressAd;
        this.data = data;
    }
}
