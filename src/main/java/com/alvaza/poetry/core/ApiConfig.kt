package com.alvaza.poetry.core

import cm.lib.AppHolder

object ApiConfig {
    var host = ""
    fun buildUrl(apiPath: String): String =
        "http://${host}${apiPath}/${AppHolder.getApp().packageName}"
}
