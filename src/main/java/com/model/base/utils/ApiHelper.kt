/*
 * Helpers for reading HTTP results and keeping a few persisted flags. A response body is decoded
 * as UTF-8, and a BaseBean counts as successful only when its code is 1 and its data is non-null.
 * On failure, a toast is posted to the main looper: the server message is preferred, then the code
 * table, then the caller's default. The token, WeChat-bind and device-exception values live in
 * MmkvUtils under fixed keys. The ApiHelper object forwards to the top-level functions.
 */
package com.model.base.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.core.api.HttpResult
import cm.lib.core.api.TaskExecutor
import cm.lib.utils.MmkvUtils
import cm.lib.utils.ToastUtils
import com.model.base.bean.BaseBean
import java.nio.charset.Charset
import java.text.DecimalFormat

/**
 * A missing body yields an empty string rather than null, so callers can test it with isNotEmpty.
 */
fun HttpResult.responseToString(): String = this.body()?.let { String(it, Charset.forName("UTF-8")) } ?: ""

fun isResultError(bean: BaseBean<*>?): Boolean {
    // A null bean, any code other than 1, or missing data all count as failure.
    return bean == null || bean.code != 1 || bean.data == null
}

fun handleResult(bean: BaseBean<*>?, defaultToastMessage:String="", block:() -> Unit) {
    if (isResultError(bean)) {
        // The caller's default message gates the whole toast, even when the server sent its own
        // msg.
        if (ToastUtils.isNotEmpty(defaultToastMessage)) {
            // Posting to the main looper lets this run from network callback threads and still
            // touch UI.
            Handler(Looper.getMainLooper()).post {
                // A non-empty server msg wins; otherwise the code is looked up, with a null bean
                // or code treated as 0, which falls to the else branch and shows the default.
                if (bean?.msg.isNullOrEmpty())ToastUtils.showToast(getErrorMessage(bean?.code?:0, defaultToastMessage)) else bean?.msg?.let {
                    ToastUtils.showToast(
                        it
                    )
                }
            }
        }
    } else {
        // The success block runs synchronously on the caller's thread.
        block.invoke()
    }
}

fun getErrorMessage(errorCode: Int, defaultToastMessage: String): String {
    // These listed codes return their fixed text (several return an empty string) instead of the
    // default; any other code, e.g. 0, returns defaultToastMessage.
    return when (errorCode) {
        -1,
        1005-> ""
        1001-> ""
        1002-> "参数解码后转成json格式失败"
        1023-> ""
        1022-> "access_token错误"
        1000-> ""
        3201-> ""
        3202-> "提现验证无效"
        3204-> "每日抽奖提现已过限制时间"
        3101-> ""
        3100-> ""
        3102-> ""
        2003-> ""
        4000-> ""
        4001-> "用户余额不足"
        else -> {
            defaultToastMessage
        }
    }
}

fun saveToken(value:String?){
    // Null or empty values leave the stored token untouched, which also keeps the !! below from
    // throwing.
    if (isAnyEmpty(value)) return
    MmkvUtils.put("token",value!!)
}

fun getToken():String {
    // Read by buildParams to fill access_token on every request.
    return MmkvUtils.getString("token")
}

fun runInBackground(block:()->Unit){
    // The block runs on the TaskExecutor instance, not on the calling thread.
    AppHolder.getInstance().createInstance(TaskExecutor::class.java).execute{
        block()
    }
}

/**
 * Strings count as empty when null or "", other values only when null; returns true at the first
 * empty one and false when called with no arguments.
 */
fun isAnyEmpty(vararg objects: Any?): Boolean {
    objects.forEach {
        val isEmpty = if (it is String) TextUtils.isEmpty(it) else it == null
        if (isEmpty) return true
    }
    return false
}


/*保留两位小数*/
fun Float.formatFloat(): String {
    // "#.##" drops trailing zeros: 3.5f gives "3.5", 2.0f gives "2", 1.236f gives "1.24"; the
    // decimal separator follows the default locale.
    val format = DecimalFormat("#.##")
    return format.format(this)
}

fun startTimer(totalTime:Long, countInterval:Long, block:(CountdownTimer)->Unit):CountdownTimer {
    val handlerTimer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)
    // The callback is handed the timer itself so it can act on the running countdown.
    handlerTimer.start(totalTime, countInterval){
        block(handlerTimer)
    }
    return handlerTimer
}

fun setWechatBind(bind: Boolean) {
    MmkvUtils.put("is_wechat_bind", bind)
}

fun isWechatBind(): Boolean {
    return MmkvUtils.getBoolean("is_wechat_bind")
}

fun isDeviceException(): Boolean {
    return MmkvUtils.getBoolean("device_exception")
}

fun setDeviceException(exception: Boolean) {
    return MmkvUtils.put("device_exception", exception)
}

/**
 * The functions above, called as ApiHelper.xxx.
 */
object ApiHelper {
    fun responseToString(result: HttpResult): String = result.responseToString()

    /**
     * The reified T lets the TypeToken keep generic arguments; any parse exception yields null
     * instead of propagating.
     */
    inline fun <reified T> responseToBean(result: HttpResult): T? = try {
        com.google.gson.Gson().fromJson<T>(result.responseToString(), object : com.google.gson.reflect.TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }

    fun isResultError(bean: BaseBean<*>?): Boolean = com.model.base.utils.isResultError(bean)

    /**
     * showErrorMsg is passed as the default toast message, so an empty value suppresses error
     * toasts.
     */
    fun handleResult(bean: BaseBean<*>?, showErrorMsg: String = "", block: () -> Unit) =
        com.model.base.utils.handleResult(bean, showErrorMsg, block)

    fun runInBackground(block: () -> Unit) = com.model.base.utils.runInBackground(block)

    fun formatFloat(value: Float): String = value.formatFloat()

    fun setWechatBind(bind: Boolean) = com.model.base.utils.setWechatBind(bind)

    fun isWechatBind(): Boolean = com.model.base.utils.isWechatBind()

    fun isDeviceException(): Boolean = com.model.base.utils.isDeviceException()
}
