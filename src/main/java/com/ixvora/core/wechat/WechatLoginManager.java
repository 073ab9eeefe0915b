/*
 * Runs WeChat sign-in. startAuth sends an authorization request through the SDK, and handleResp
 * later turns the SDK's reply into either a toast or an auth code handed to the registered
 * OAuthCallback listeners. The IWXAPI handle is created on the first getApi call and reused
 * afterwards. WXEntryActivity calls getApi and handleResp on the manager it obtains.
 */
package com.ixvora.core.wechat;

import cm.lib.core.im.BaseManager;
import cm.logic.utils.ToastUtil;

import com.ixvora.AppKeys;
import com.ixvora.core.FactoryRegistry;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatLoginManager extends BaseManager<OAuthCallback> implements OAuthClient {

    private IWXAPI api;

    private void initApi() {
        api = WXAPIFactory.createWXAPI(FactoryRegistry.fetchInstance().getApplication(), AppKeys.WxKeys.getAppId(), false);
        // The app id is registered right after the handle is created, before any request can be
        // sent through it.
        api.registerApp(AppKeys.WxKeys.getAppId());
    }

    public IWXAPI getApi() {
        if (api == null) {
            initApi();
        }
        return api;
    }

    public void handleResp(BaseResp baseResp) {
        int errorCode = baseResp.errCode;
        switch (errorCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showToast("用户拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToast("用户取消登录");
                break;
            // Only a success carries a code, and the reply is read as a SendAuth.Resp to get it.
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) baseResp).code;
                forEachListener((callback) -> deliverCode(code, callback));
                break;
            // Any other error code shows the SDK's own error text.
            default:
                ToastUtil.showToast(baseResp.errStr);
                break;
        }
    }

    private static void deliverCode(String code, OAuthCallback callback) {
        callback.onAuthCode(code);
    }

    @Override
    public void startAuth() {
        if (getApi() == null) {
            return;
        }
        // Without the WeChat client installed, no request is sent and the user only sees a toast.
        if (!getApi().isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the snsapi_userinfo scope with a fixed state string.
            req.scope = "snsapi_userinfo";
            req.state = "demo_wx_login";
            getApi().sendReq(req);
        }
    }
}
