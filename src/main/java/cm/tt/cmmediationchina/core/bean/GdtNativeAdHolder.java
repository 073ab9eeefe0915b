/*
 * Holds one NativeUnifiedADData in a public field with no constructor logic.
 */
package cm.tt.cmmediationchina.core.bean;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtNativeAdHolder {
    public NativeUnifiedADData nativeAd;
}
