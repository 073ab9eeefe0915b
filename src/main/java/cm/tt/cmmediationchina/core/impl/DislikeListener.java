/*
 * Handles the dislike menu of a template native ad. When the user picks an item, the ad's view is
 * removed from its parent and onAdClose is reported through the callback of the owning
 * ExpressLoadListener. The window show and close events are ignored.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.ads.AdViewUtils;

import com.baidu.mobads.sdk.api.ExpressResponse;

class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    final ExpressResponse expressResponse;
    final ExpressLoadListener expressLoadListener;

    DislikeListener(ExpressLoadListener expressLoadListener, ExpressResponse expressResponse) {
        this.expressLoadListener = expressLoadListener;
        this.expressResponse = expressResponse;
    }

    @Override
    public void onDislikeWindowShow() {

    }

    @Override
    public void onDislikeItemClick() {
        AdViewUtils.removeFromParent(expressResponse.getExpressAdView());
        expressLoadListener.callback.onAdClose();
    }

    @Override
    public void onDislikeWindowClose() {

    }
}
