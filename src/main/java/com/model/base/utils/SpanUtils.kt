/*
 * Formats a template with inserted values and colors the first inserted value inside the resulting
 * TextView text.
 */
package com.model.base.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

fun SpannableString.setColorSpan(text: String, @ColorInt colorInt: Int) {
    // Only the first match is colored. Formatting "Won %s coins" with "5" gives "Won 5 coins" and
    // spans 4 to 5; a match inside the template text itself would be colored instead.
    val indexOf = indexOf(text)
    if (indexOf == -1)
        return
    setSpan(ForegroundColorSpan(colorInt), indexOf, indexOf + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun TextView.setFormattedText(originalText: String, text2: String, @ColorInt colorInt: Int) {
    val formatText = String.format(originalText, text2)
    val spannableString = SpannableString(formatText)
    // A color of 0 means no span is added and the plain formatted text is shown.
    if (colorInt != 0) {
        spannableString.setColorSpan(text2, colorInt)
    }
    text = spannableString
}
fun TextView.setDoubleFormattedText(originalText: String, text2: String,text3: String,  @ColorInt colorInt: Int) {
    val formatText = String.format(originalText, text2, text3)
    val spannableString = SpannableString(formatText)
    // Only text2 gets the color; text3 stays plain, and no zero-color check is made here.
    spannableString.setColorSpan(text2, colorInt)
    text = spannableString
}

object SpanUtils {
    fun setColorSpan(spannable: SpannableString, text: String, @ColorInt colorInt: Int) = spannable.setColorSpan(text, colorInt)
}
