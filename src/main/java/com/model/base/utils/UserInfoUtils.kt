package com.model.base.utils

import cm.lib.core.api.HttpResult

/**
 * The login's storage of the user's state (see ApiHelper.kt).
 */
object UserInfoUtils {
    fun getResponseString(result: HttpResult): String = result.responseToString()

    fun saveToken(token: String?) = com.model.base.utils.saveToken(token)

    fun setIsDeviceException(exception: Boolean) = setDeviceException(exception)

    fun setWechatBind(bind: Boolean) = com.model.base.utils.setWechatBind(bind)
}
