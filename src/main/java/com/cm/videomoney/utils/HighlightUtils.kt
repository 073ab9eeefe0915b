/*
 * Colors one substring of a text. highlightSpan spans its first match, setHighlightedText formats
 * a template, highlights the target and sets the result on a TextView, and HighlightUtils wraps
 * both as plain functions.
 */
package com.cm.videomoney.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun SpannableString.highlightSpan(text: String, color: Int) {
    // Only the first occurrence is colored; if the text is absent, nothing changes.
    val index = indexOf(text)
    if (index == -1) {
        return
    }
    setSpan(
        ForegroundColorSpan(color),
        index,
        index + text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

fun TextView.setHighlightedText(
    allString: String,
    targetString: String,
    color: Int = 0
) {
    // allString is a format pattern: "Won %s coins" with "50" gives "Won 50 coins", and "50" is
    // colored from index 4.
    val s = String.format(allString, targetString)
    val string = SpannableString(s)
    // A color of 0 means no highlight.
    if (color != 0) {
        string.highlightSpan(targetString, color)
    }
    text = string
}

object HighlightUtils {
    fun highlightSpan(s: SpannableString, text: String, color: Int) = s.highlightSpan(text, color)

    fun setHighlightedText(view: TextView, allString: String, targetString: String, color: Int = 0) =
        view.setHighlightedText(allString, targetString, color)
}
