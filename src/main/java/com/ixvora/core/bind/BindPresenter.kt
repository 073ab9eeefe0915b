/*
 * Binds and unbinds an account through an OAuth client and the bind endpoint, then tells
 * BindListeners the outcome. Construction creates one client, for type 2, and subscribes to its
 * auth codes. bind starts that client; the code it returns arrives in onAuthCode and requestAuth
 * posts it with type 1. Unbinding posts to the same endpoint without going through a client.
 */
package com.ixvora.core.bind

import cm.lib.core.im.BaseManager
import cm.lib.utils.ToastUtils
import com.ixvora.bean.BindBasePayBean
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.wechat.OAuthCallback
import com.ixvora.core.wechat.OAuthClient
import com.ixvora.core.wechat.WechatLoginManager
import cm.logic.utils.ToastUtil
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class BindPresenter : BaseManager<BindListener>(), BindController {

    /**
     * Keyed by bind type; only 2 is filled, so bind with any other type finds null and does
     * nothing.
     */
    private val oauthClients = HashMap<Int, OAuthClient>()

    init {
        oauthClients[2] = FactoryRegistry.getInstance().createInstance(OAuthClient::class.java, WechatLoginManager::class.java)
        // Each callback captures its own key, so requestAuth reports the type the code came from.
        for ((key, value) in oauthClients) {
            value.addListener(object : OAuthCallback {
                override fun onAuthCode(authCode: String) {
                    requestAuth(authCode, key)
                }
            })
        }
    }

    override fun bind(type: Int) {
        val client = oauthClients[type]
        client?.startAuth()
    }

    override fun unbindAccount(type: Int) {
        // The request always carries an empty code and type 2; the type argument reaches only the
        // listeners.
        val map = mapOf("oauth_code" to "", "type" to 2)
        RequestUtils.requestData(ApiConfig.buildUrl(ApiConfig.wechatBindPath), map) { response ->
            val bean = ApiHelper.responseToBean<BaseBean<BindBasePayBean>>(response)
            ApiHelper.handleResult(bean) {
                // Only status 1 counts as unbound; any other status passes silently, with no event
                // or toast.
                if (bean?.data?.status == 1) {
                    ApiHelper.setWechatBind(false)
                    ToastUtils.showToast("解绑成功")
                    dispatchEvent {
                        it.onUnbindSuccess(type)
                    }
                }
            }
        }
    }

    private fun requestAuth(code: String, type: Int) {
        val map = mapOf("oauth_code" to code, "type" to 1)
        RequestUtils.requestData(ApiConfig.buildUrl(ApiConfig.wechatBindPath), map) { response ->
            val bean = ApiHelper.responseToBean<BaseBean<BindBasePayBean>>(response)
            // A server refusal (code other than 1) is a failure too, so the dialog hears of it.
            run {
                // Success needs both a non-error result and status 1. For example, status 0 falls
                // to the failure branch, which shows the server's message.
                if (!ApiHelper.isResultError(bean) && bean?.data?.status == 1) {
                    // The bind flag is stored before listeners run, so they already see the bound
                    // state.
                    ApiHelper.setWechatBind(true)
                    ToastUtils.showToast("绑定成功")
                    dispatchEvent {
                        it.onBindSuccess(type)
                    }
                } else {
                    dispatchEvent {
                        it.onBindFailure(type)
                    }
                    // Falls back to fixed text when the response or its msg is null.
                    val msg = bean?.msg ?: "服务器信息为null"
                    ToastUtil.showToast(msg)
                }
            }
        }
    }
}
