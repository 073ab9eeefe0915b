/*
 * Queries a remote device service with protocol, package name and device id, then returns the raw
 * response body only if it parses as a UserStateBean; otherwise it returns "{}". The request
 * returns its HttpResult directly, so the call blocks until the response arrives.
 */
package com.model.base.utils

import android.content.Context
import android.util.Log
import cm.lib.AppHolder
import cm.lib.core.api.HttpClient
import cm.lib.utils.AppInfo
import cm.lib.utils.UrlUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.UserStateBean

object DeviceInfoFetcher {

    fun fetchDeviceInfo(context: Context): String {
        val params = mapOf(
            "protocol" to "1",
            "pkg" to context.packageName,
            "did" to AppInfo.shumengId()
        )
        val httpClient = AppHolder.getInstance().createInstance(HttpClient::class.java)
        val httpResult = httpClient.request(
            "https://${UrlUtils.host("ddi2.shuzilm.cn")}/q",
            params,
            null,
            0,
            0,
            false
        )
        // The parsed bean is used only as a validity check; its fields are never read.
        val baseBean: Any? = try {
            val bodyJson = httpResult.responseToString()
            if (bodyJson.isNotEmpty())
                Gson().fromJson<UserStateBean>(bodyJson, object : TypeToken<UserStateBean>() {}.type)
            else null
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        // Null covers an empty body, a parse exception, or Gson returning null.
        if (baseBean != null) {
            Log.e("", httpResult.responseToString())
            return httpResult.responseToString()
        }
        // Callers always get JSON object text, even on failure.
        return "{}"
    }
}
