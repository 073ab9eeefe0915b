/*
 * Login response payload: a nullable access token and an integer WeChat-bind flag.
 */
package com.cm.videomoney.bean

data class LoginResult(
    val access_token: String?,
    val wechat_bind: Int,
)
