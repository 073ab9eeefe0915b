package com.alvaza.couplet.core.config

import cm.lib.AppHolder
import cm.lib.utils.UrlUtils

object ApiConfig {
    /** The couplet server; the app.server.host setting replaces it. */
    var host = "api.service.example"

    fun buildUrl(apiPath: String): String =
        "https://${UrlUtils.host(host)}${apiPath}/${AppHolder.getApp().packageName}"
}
