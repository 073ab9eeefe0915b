package com.alvaza.answer.core

object ServerUrl {
    var serverHost: String = ""

    fun buildUrl(api: String): String = StringBuilder()
        .append("https://")
        .append(serverHost)
        .append(api)
        .append("/")
        .append(AnswerFactory.getContext().packageName)
        .toString()
}
