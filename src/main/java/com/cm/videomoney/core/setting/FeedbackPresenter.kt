/*
 * Posts the user's feedback text and contact to the feedback endpoint and reports a yes/no outcome
 * to every registered SettingChangeListener. The response body is parsed as a generic BaseBean. A
 * parse exception is printed and leaves the bean null, which counts as failure.
 */
package com.cm.videomoney.core.setting

import cm.lib.core.im.BaseManager
import com.cm.videomoney.core.ApiUrls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class FeedbackPresenter : BaseManager<SettingChangeListener>(), FeedbackView {
    override fun submitFeedback(text: String, contact: String) {
        val params = mapOf("text" to text, "contact" to contact)
        RequestUtils.requestData(
            ApiUrls.buildUrl("/api/v1/video_brush/user_feedback"),
            params
        ) { response ->
            var bean: BaseBean<*>? = null
            try {
                val str = ApiHelper.responseToString(response)
                if (str.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<Any>>() {}.type
                    bean = Gson().fromJson<BaseBean<*>>(str, type)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Success needs response.isSuccessful, code 1 and msg exactly "success". An empty or
            // unparsable body gives false.
            notifyListeners { it.notifyFeedbackResult(response.isSuccessful && bean?.code == 1 && "success" == bean?.msg) }
        }
    }
}
