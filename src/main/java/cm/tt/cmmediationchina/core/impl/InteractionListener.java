/*
 * Forwards the events of a rendered template native ad to the AdCallback held by its
 * ExpressLoadListener. A successful render reports the ExpressResponse as the loaded ad. A failed
 * render passes the SDK's code and message, in the callback's order. Exposure and click map to
 * onAdShow and onAdClick.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;

class InteractionListener implements ExpressResponse.ExpressInteractionListener {
    final ExpressResponse expressResponse;
    final ExpressLoadListener expressLoadListener;

    InteractionListener(ExpressLoadListener expressLoadListener, ExpressResponse expressResponse) {
        this.expressLoadListener = expressLoadListener;
        this.expressResponse = expressResponse;
    }

    @Override
    public void onAdClick() {
        expressLoadListener.callback.onAdClick();
    }

    @Override
    public void onAdUnionClick() {

    }

    @Override
    public void onAdExposed() {
        expressLoadListener.callback.onAdShow();
    }

    @Override
    public void onAdRenderFail(View view, String s, int i) {
        expressLoadListener.callback.onAdError(i, s);
    }

    @Override
    public void onAdRenderSuccess(View view, float v, float v1) {
        expressLoadListener.callback.onAdLoaded(expressResponse);
    }
}
