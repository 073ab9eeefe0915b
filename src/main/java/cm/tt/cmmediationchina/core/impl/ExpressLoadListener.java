/*
 * Receives the result of a template native load and forwards it to the caller's AdCallback. Only
 * the first ExpressResponse is used: it gets dislike and interaction listeners that share this
 * object's callback, and then render() is called. onAdLoaded comes later from InteractionListener,
 * once rendering succeeds. A load failure or no-fill goes straight to onAdError.
 */
package cm.tt.cmmediationchina.core.impl;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;

import cm.tt.cmmediationchina.ads.CollectionUtils;
import cm.tt.cmmediationchina.core.api.AdCallback;

import java.util.List;

/**
 * 百度模板信息流广告加载监听器
 */
class ExpressLoadListener implements BaiduNativeManager.ExpressAdListener {
    final AdCallback callback;

    /**
     * The adapter argument is not stored.
     */
    ExpressLoadListener(BaiduAdapter baiduAdapter, AdCallback loadListener) {
        this.callback = loadListener;
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        // A null or empty list becomes error -1 and nothing is rendered.
        if (CollectionUtils.isNullOrEmpty(list)) {
            callback.onAdError(-1, "list is empty");
            return;
        }
        final ExpressResponse expressResponse = list.get(0);
        // 设置广告交互监听
        expressResponse.setAdDislikeListener(new DislikeListener(this, expressResponse));
        expressResponse.setInteractionListener(new InteractionListener(this, expressResponse));
        // 渲染广告资源
        expressResponse.render();
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onLpClosed() {
    }

    @Override
    public void onNativeFail(int i, String s) {
        callback.onAdError(i, s);
    }

    @Override
    public void onNoAd(int i, String s) {
        callback.onAdError(i, s);
    }
}
