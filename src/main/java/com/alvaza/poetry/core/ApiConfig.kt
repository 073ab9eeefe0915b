/*
 * Builds http URLs as the host, then the API path, then the app package name.
 */
package com.alvaza.poetry.core

import cm.lib.AppHolder
import cm.lib.utils.UrlUtils

object ApiConfig {
    var host = ""
    fun buildUrl(apiPath: String): String =
        "http://${UrlUtils.host(host)}${apiPath}/${AppHolder.getApp().packageName}"
}
