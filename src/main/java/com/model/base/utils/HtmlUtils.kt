package com.model.base.utils

import android.text.Html

fun String?.fromHtml(): CharSequence = Html.fromHtml(this) ?: ""

object HtmlUtils {
    fun fromHtml(text: String?): CharSequence = text.fromHtml()
}
