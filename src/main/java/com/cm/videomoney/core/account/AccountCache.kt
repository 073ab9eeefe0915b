/*
 * Account service behind AccountApi; it holds a ten-second timeout and a last-refresh time.
 */
package com.cm.videomoney.core.account

import cm.lib.core.im.BaseManager

class AccountCache : BaseManager<Any>(), AccountApi {
    private val timeoutMillis = 10 * 1000L
    private var lastRefreshTime = -1L
}
