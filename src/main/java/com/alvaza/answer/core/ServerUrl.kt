package com.alvaza.answer.core

import cm.lib.utils.UrlUtils

object ServerUrl {
    var serverHost: String = ""

    fun buildUrl(api: String): String = StringBuilder()
        .append("https://")
        .append(UrlUtils.host(serverHost))
        .append(api)
        .append("/")
        .append(AnswerFactory.getContext().packageName)
        .toString()
}
