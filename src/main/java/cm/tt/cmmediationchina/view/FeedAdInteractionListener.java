package cm.tt.cmmediationchina.view;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Events of a Kuaishou feed ad shown by this library.
 */
public interface FeedAdInteractionListener extends KsFeedAd.AdInteractionListener {
}
