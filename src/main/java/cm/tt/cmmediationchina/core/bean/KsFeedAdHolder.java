/*
 * Wraps one KsFeedAd in a public field set by the constructor.
 */
package cm.tt.cmmediationchina.core.bean;

import com.kwad.sdk.api.KsFeedAd;

public class KsFeedAdHolder {
    public KsFeedAd feedAd;

    public KsFeedAdHolder(KsFeedAd feedAd, KsFeedAd.AdInteractionListener adListener) {
        this.feedAd = feedAd;
    }
}
