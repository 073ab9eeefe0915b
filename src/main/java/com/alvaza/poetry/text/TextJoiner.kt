/*
 * Joins the lines with newlines. A null or empty list returns delimiter, or an empty string if
 * delimiter is null.
 */
@file:JvmName("TextJoiner")

package com.alvaza.poetry.text

fun join(source: List<String>?, delimiter: String?): String {
    return if (source.isNullOrEmpty()) {
        delimiter ?: ""
    } else {
        source.joinToString(separator = "\n")
    }
}
