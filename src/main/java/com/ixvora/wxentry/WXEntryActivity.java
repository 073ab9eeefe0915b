/*
 * Receives WeChat SDK callbacks. On creation and on each new intent, it passes the intent to the
 * IWXAPI, which calls back onReq or onResp. onResp forwards qualifying replies to
 * WechatLoginManager and then closes the activity, so the activity lasts only as long as one
 * reply.
 */
package com.ixvora.wxentry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import cm.lib.utils.LogUtils;

import com.ixvora.core.FactoryRegistry;
import com.ixvora.core.wechat.OAuthClient;
import com.ixvora.core.wechat.WechatLoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private WechatLoginManager loginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(WXEntryActivity.class.getSimpleName(), "onCreate");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cast relies on FactoryRegistry returning a WechatLoginManager for OAuthClient.
        // getApi then creates and registers the IWXAPI if it does not yet exist.
        loginManager = (WechatLoginManager) FactoryRegistry.fetchInstance().createInstance(OAuthClient.class, WechatLoginManager.class);
        api = loginManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent rather than the one that first started the
        // activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.log(WXEntryActivity.class.getSimpleName(),"onResp");
        if (loginManager != null) {
            // Only replies with no transaction set reach the login manager. finish runs in either
            // case.
            if (baseResp.transaction == null) {
                loginManager.handleResp(baseResp);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        LogUtils.log(WXEntryActivity.class.getSimpleName(), "onDestroy");
        super.onDestroy();
    }
}
