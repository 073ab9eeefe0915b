package com.model.base.bean

/**
 * The server's answer: code 1 is success, msg says why otherwise, data is the payload.
 */
data class BaseBean<T>(val code: Int, val msg: String?, val data: T?)
