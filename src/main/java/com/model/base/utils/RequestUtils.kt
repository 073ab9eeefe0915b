/*
 * Sends app API requests and drives ad display. requestData packs the caller's map with common
 * fields into a single "data" JSON string through buildParams. It sends the request through
 * HttpClient, logs the request and response, tries to decode the result code, then hands the raw
 * HttpResult to the caller. showOrLoadAd tries to show an ad, then reports a request already in
 * flight, then starts a new request. RequestUtils forwards to these functions.
 */
package com.model.base.utils

import android.app.Activity
import cm.lib.AppHolder
import cm.lib.core.api.AbTestProvider
import cm.lib.core.api.HttpCallback
import cm.lib.core.api.HttpClient
import cm.lib.core.api.HttpResult
import cm.lib.utils.AppInfo
import cm.lib.utils.HashUtils
import cm.lib.utils.JsonUtils
import cm.lib.utils.LogUtils
import cm.lib.utils.NetworkUtils
import cm.lib.utils.TextUtils2
import cm.lib.utils.TimeUtils
import cm.lib.utils.ToastUtils
import cm.tt.cmmediationchina.MediationFactory
import cm.tt.cmmediationchina.core.`in`.MediationManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import org.json.JSONObject

fun getMediationMgr() = MediationFactory.getInstance().createInstance(MediationManager::class.java)

fun MediationManager.showOrLoadAd(activity: Activity, adKey: String, requestScene: String, showScene: String, ignoreFrequency: Boolean = false): AdStatus {
    // Showing is tried first; the in-flight check comes before requesting so a pending ad load is
    // not requested twice.
    return if (showAd(activity, adKey, showScene))
        AdStatus.SHOW_SUCCESS
    else {
        if (isRequestInFlight(adKey))
            AdStatus.LOADING
        else {
            if (requestAd(adKey, requestScene))
                AdStatus.LOADING
            else
                AdStatus.FAIL_REQUEST
        }
    }
}

/**
 * The callback receives the raw result whether or not it succeeded, so callers should pass it
 * through handleResult themselves.
 */
public fun requestData(url:String, para:Map<String,Any>, block: (httpResult: HttpResult) -> Unit) {
    val params = para.buildParams()
    AppHolder.getInstance().createInstance(HttpClient::class.java)
        .request(url, params, null, null, object : HttpCallback {
            override fun onResult(
                requestUrl: String?,
                headers: Map<String?, String?>?,
                tag: Any?,
                result: HttpResult
            ) {
                LogUtils.d("requestData", "request:" + url)
                var code:Int? = null;
                // The log shows the body when present, otherwise the HTTP message.
                var resMsg:String = if (ToastUtils.isNotEmpty(result.responseToString()))
                    result.responseToString()
                else result.message()
                // Parse failures are swallowed and leave code null; logging and the callback still
                // run.
                try {
                    val bean = if (result.responseToString()
                            .isNotEmpty()
                    ) Gson().fromJson<BaseBean<Any>>(
                        result.responseToString(),
                        object : TypeToken<BaseBean<Any>>() {}.type
                    ) else null
                    code = bean?.code
                }catch (e : Exception) {
                    e.printStackTrace()
                }
                when(code){

                }
                LogUtils.d("requestData", "response:" + url + " \n " + resMsg + " ")
                // Always reached, even when the body is empty or unparsable.
                block(result)
            }
        })
}

/**
 * Caller entries go in first and common fields are written after them. access_token is the
 * exception: a caller-supplied value is kept, otherwise the stored token is used.
 */
fun Map<String, Any>.buildParams(): Map<String, String> {
    //公参在json中
    val json = JSONObject()
    for (entry in entries) {
        JsonUtils.put(json, entry.key, entry.value)
    }
    JsonUtils.put(json, "network", NetworkUtils.networkType(AppHolder.getContext()).toString())
    JsonUtils.put(json, "date", TimeUtils.formatDate(System.currentTimeMillis()))
    // Each currentTimeMillis call is separate, so date, time, request_id and timestamp may differ
    // by a few milliseconds.
    JsonUtils.put(json, "time", System.currentTimeMillis())
    JsonUtils.put(json, "ab_test", AppInfo.abTest() ?: "")
    JsonUtils.put(json, "extend", AppInfo.extend())
    JsonUtils.put(json, "app_version_code", TextUtils2.versionCode(AppHolder.getContext()))
    JsonUtils.put(json, "basic", AppInfo.basicInfo(AppHolder.getContext()).toString())
    val abTestProvider = AppHolder.getInstance().createInstance(AbTestProvider::class.java)
    JsonUtils.put(json, "abtest_index", abTestProvider.index())
    JsonUtils.put(json, "device_id", AppInfo.deviceId(AppHolder.getContext()))
    if (!json.has("access_token")) JsonUtils.put(json, "access_token", getToken())
    JsonUtils.put(
        json,
        "request_id",
        HashUtils.hash(AppInfo.deviceId(AppHolder.getContext()) + System.currentTimeMillis())
    )
    JsonUtils.put(json, "timestamp", System.currentTimeMillis())
    // The server receives one parameter: {"page":1} becomes {"data":
    // "{\"page\":1,\"network\":...,\"timestamp\":...}"}.
    return mutableMapOf("data" to json.toString())
}

/**
 * The functions above, called as RequestUtils.xxx.
 */
object RequestUtils {
    val mediationMgr: MediationManager
        /**
         * The JvmName gives Java callers mediationMgr(), avoiding a JVM signature clash with the
         * getMediationMgr() function below.
         */
        @JvmName("mediationMgr") get() = com.model.base.utils.getMediationMgr()

    fun getMediationMgr(): MediationManager = com.model.base.utils.getMediationMgr()

    fun requestData(url: String, para: Map<String, Any>, onResult: (HttpResult) -> Unit) =
        com.model.base.utils.requestData(url, para, onResult)

    fun buildParams(para: Map<String, Any>): Map<String, String> = para.buildParams()

    /**
     * ignoreFrequency is always left at its default of false here.
     */
    fun showOrLoadAd(mgr: MediationManager, activity: Activity, adKey: String, requestScene: String, showScene: String): AdStatus =
        mgr.showOrLoadAd(activity, adKey, requestScene, showScene)
}
