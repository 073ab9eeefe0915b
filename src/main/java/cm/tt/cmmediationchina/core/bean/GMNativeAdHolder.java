/*
 * Bundles a GMNativeAd with a float width and height, all kept in public fields set by the
 * constructor.
 */
package cm.tt.cmmediationchina.core.bean;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

/*
 * GMNativeAd 包装类，附带宽和高
 */
public class GMNativeAdHolder {
    public GMNativeAd nativeAd;

    public float width;

    public float height;

    public GMNativeAdHolder(GMNativeAd nativeAd, float width, float height) {
        this.width = width;
        this.height = height;
        this.nativeAd = nativeAd;
    }

}
