/*
 * Pairs a KsNativeAd with an AdInteractionCallback, both passed to the constructor and kept in
 * public fields.
 */
package cm.tt.cmmediationchina.core.bean;

import com.kwad.sdk.api.KsNativeAd;

import cm.tt.cmmediationchina.callback.AdInteractionCallback;

public class KsNativeAdHolder {
    public KsNativeAd nativeAd;
    public AdInteractionCallback adListener;

    public KsNativeAdHolder(KsNativeAd nativeAd, AdInteractionCallback adListener) {
        this.nativeAd = nativeAd;
        this.adListener = adListener;
    }
}
