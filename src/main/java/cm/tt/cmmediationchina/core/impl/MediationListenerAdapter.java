/*
 * Gives empty bodies for AdListener's load, impression, failure, close, click, reward and
 * completion callbacks, so a subclass overrides only the events it handles. Being abstract, it can
 * only be used through a subclass.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdListener;
import cm.tt.cmmediationchina.core.api.IMediationConfig;

public abstract class MediationListenerAdapter  implements AdListener {

    @Override
    public void onAdLoaded(IMediationConfig config, Object adData) {

    }

    @Override
    public void onAdImpression(IMediationConfig config, Object adData) {

    }

    @Override
    public void onAdFailed(IMediationConfig config, int errorCode, Object adData) {

    }

    @Override
    public void onAdClosed(IMediationConfig config, Object adData) {

    }

    @Override
    public void onAdClicked(IMediationConfig config, Object adData) {

    }

    @Override
    public void onAdReward(IMediationConfig config, Object adData) {

    }

    @Override
    public void onAdComplete(IMediationConfig config, Object adData) {

    }
}
