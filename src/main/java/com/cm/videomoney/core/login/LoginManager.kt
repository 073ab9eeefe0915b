/*
 * Runs login as a task on a TaskExecutor. The task builds request parameters, makes a blocking
 * HttpClient request, and parses the reply with Gson. It saves the token, the device-exception
 * flag and the WeChat-bind flag through UserInfoUtils. Only after that does it post the response
 * code back, and onResult maps that code to next(code, success). All state is stored before the
 * post, so the callback sees the updated values.
 */
package com.cm.videomoney.core.login

import android.os.Message
import android.text.TextUtils
import cm.lib.AppHolder
import cm.lib.core.api.HttpClient
import cm.lib.core.api.TaskCallback
import cm.lib.core.api.TaskExecutor
import cm.lib.utils.JsonUtils
import cm.lib.utils.LogUtils
import cm.lib.utils.MmkvUtils
import cm.lib.utils.ToastUtils
import com.cm.videomoney.bean.LoginResult
import com.cm.videomoney.core.ApiUrls
import com.cm.videomoney.core.VideoMoneyFactory
import com.cm.videomoney.core.device.DeviceCheckService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.DeviceInfoFetcher
import com.model.base.utils.RequestUtils
import com.model.base.utils.UserInfoUtils
import org.json.JSONObject

object LoginManager {

    /**
     * A TypeToken subclass keeps the full generic type BaseBean<LoginResult> for Gson; without it,
     * erasure would lose LoginResult.
     */
    private class LoginResponseType : TypeToken<BaseBean<LoginResult>>() {}
    class LoginTask(private val executor: TaskExecutor, private val next: (Int, Boolean) -> Unit) :
        TaskCallback() {
        override fun execute() {
            // Values are nullable so the device field can be missing; the null entries are dropped
            // at the buildParams call.
            val params = mutableMapOf<String, String?>()
            params["referrer_source"] = "TT"
            params["login_time"] = "${System.currentTimeMillis()}"
            val deviceCheckService =
                VideoMoneyFactory.instance.createInstance(DeviceCheckService::class.java)
            // Device data is attached only when the registered DeviceCheckService is enabled.
            if (deviceCheckService.isEnabled){
                val application = AppHolder.getApplication()
                val deviceJson = DeviceInfoFetcher.fetchDeviceInfo(application)
                params["shumeng_data"] = deviceJson
            }
            params["edition"] = "3"
            val loginLog = JSONObject()
            // Logs the device data, which is null when the check is disabled.
            JsonUtils.put(loginLog, "param", params["shumeng_data"])
            LogUtils.log("login", "para", loginLog)
            val url = ApiUrls.buildUrl("/api/v1/video_brush/login")
            val requestParams = RequestUtils.buildParams(params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
            LogUtils.debug("requestData", "request:${url}\n para:${requestParams}")
            val response = AppHolder.getInstance().createInstance(HttpClient::class.java).request(url, requestParams, null)
            LogUtils.debug(
                "requestData",
                "response:${url} \n ${if (ToastUtils.isNotEmpty(UserInfoUtils.getResponseString(response))) UserInfoUtils.getResponseString(response) else response.text()} "
            )

            // An empty body or any parse exception yields null, and the code below then becomes 0.
            val data = try {
                val json = UserInfoUtils.getResponseString(response)
                if (json.isNotEmpty()) {
                    Gson().fromJson<BaseBean<LoginResult>>(json, LoginResponseType().type)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val code = data?.code ?: 0
            val resultLog = JSONObject()
            JsonUtils.put(resultLog, "msg", "${code}")
            LogUtils.log("login", if (code == 1) "success" else "failed", resultLog)
            val token = data?.data?.access_token ?: ""
            // The token is masked in logs: an empty string stays empty and anything else shows as
            // "***".
            LogUtils.log("login", "token::${if (token.isEmpty()) "" else "***"}", null)
            val wechatBind = data?.data?.wechat_bind
            LogUtils.log("login", "wechat_bind::${wechatBind}", null)
            // A token is saved only when it is non-empty, so a failed login leaves any earlier
            // stored token in place.
            if (!TextUtils.isEmpty(token)) {
                MmkvUtils.put("access_token_key", token)
                UserInfoUtils.saveToken(token)
            }
            // The flag is recomputed on every login, so any code other than 4000 clears it.
            UserInfoUtils.setIsDeviceException(code == 4000)
            // A missing payload or a value other than 1 stores false.
            val isWechatBind = data?.data?.wechat_bind == 1
            UserInfoUtils.setWechatBind(isWechatBind)
            val msg = Message()
            msg.what = code
            // The code travels in msg.what and is read back in onResult.
            executor.post(this, msg)
        }

        override fun onResult(msg: Message?) {
            super.onResult(msg)
            // Worked cases: 4000 gives next(4000, false), 1 gives next(1, true), and a failed
            // parse (code 0) gives next(0, false). A null message also reports 0.
            when (msg?.what) {
                4000 -> {
                    //设备异常
                    next.invoke(4000, false)
                }

                1 -> {
                    //成功
                    next.invoke(1, true)
                }

                else -> {
                    //其他 失败
                    next.invoke(msg?.what ?: 0, false)
                }
            }
        }
    }

    /**
     * Returns at once; the outcome arrives later through next.
     */
    fun login(next: (Int, Boolean) -> Unit) {
        LogUtils.log("login", "request", null)
        val task =
            AppHolder.getInstance().createInstance(TaskExecutor::class.java)
        task.submit(LoginTask(task, next))
    }

}
