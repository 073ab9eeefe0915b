/*
 * Carries what one ad request needs. The platform manager and scene are fixed at construction,
 * while extras, data and callback are set afterwards through setters.
 */
package cm.tt.cmmediationchina.core.bean;

import android.os.Bundle;

import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;

/**
 * 广告（缓存）请求参数
 */
public class AdRequestParams {

    private Bundle extras;//场景需要的一些参数
    private Object data;//请求广告需要的数据
    private String scene;//请求广告的场景
    private AdCallback callback;//广告请求的回调接口
    private AdPlatformManager platformManager;

    public AdRequestParams(AdPlatformManager platformManager, String scene) {
        this.scene = scene;
        this.platformManager = platformManager;
    }

    public AdPlatformManager getPlatformManager() {
        return platformManager;
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    public void setData(Object object) {
        this.data = object;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public Bundle getExtras() {
        // With no extras set, each call returns a new empty Bundle that is not stored, so values
        // put into it are lost unless setExtras is used.
        return extras == null ? new Bundle() : extras;
    }

    public String getScene() {
        return scene;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public Object getData() {
        return data;
    }
}
