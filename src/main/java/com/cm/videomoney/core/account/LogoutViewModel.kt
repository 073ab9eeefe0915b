/*
 * Sends a logout request and reports the outcome as a Boolean on logoutResult.
 */
package com.cm.videomoney.core.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cm.videomoney.core.ApiUrls
import com.model.base.utils.RequestUtils
import org.json.JSONObject

class LogoutViewModel : ViewModel() {

    /**
     * Posts true only when the body bytes exist, parse as JSON and carry code 1. A null body, a
     * parse exception or any other code posts false. A missing "code" reads as 0 through optInt,
     * which also gives false.
     */
    fun logout() {
        val url = ApiUrls.buildUrl("/api/v1/video_brush/logout")
        val params = emptyMap<String, String>()
        RequestUtils.requestData(url,params, onResult = {response ->
            val bytes = response.bytes()
            if (bytes != null) {
                val jsonString = String(bytes, Charsets.UTF_8)
                try {
                    val jsonObject = JSONObject(jsonString)
                    val code = jsonObject.optInt("code")
                    if (code == 1){
                        logoutResult.postValue(true)
                        // Leaves the lambda so that the false post below is skipped.
                        return@requestData
                    }
                }catch (e:Exception){
                    //解析失败按登出失败处理
                }
            }
            logoutResult.postValue(false)
        })
    }

    /**
     * postValue lets the result be delivered from whichever thread runs the callback.
     */
    val logoutResult = MutableLiveData<Boolean>()
}
