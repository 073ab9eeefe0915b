package com.model.base.utils

import android.text.SpannableString
import androidx.annotation.ColorInt

/** Colours the first occurrence of a text inside a spannable; nothing when it is absent. */
object SpanUtils2 {
    fun setForegroundColor(spannable: SpannableString, text: String, @ColorInt colorInt: Int) = spannable.setColorSpan(text, colorInt)

    fun highlight(spannable: SpannableString, text: String, @ColorInt colorInt: Int) = spannable.setColorSpan(text, colorInt)
}
