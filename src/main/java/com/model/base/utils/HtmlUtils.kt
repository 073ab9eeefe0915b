/*
 * Turns nullable HTML into styled text; null yields an empty string.
 */
package com.model.base.utils

import android.text.Html

fun String?.fromHtml(): CharSequence = this?.let { Html.fromHtml(it) } ?: ""

object HtmlUtils {
    fun fromHtml(text: String?): CharSequence = text.fromHtml()
}
