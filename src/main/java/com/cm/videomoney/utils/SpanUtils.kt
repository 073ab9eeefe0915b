package com.cm.videomoney.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object SpanUtils {
    /**
     * Colours the first occurrence of text and runs click when it is tapped; absent text is left
     * as it is.
     */
    @JvmStatic
    fun setClickSpan(s: SpannableString, color: Int, text: String, click: Runnable) {
        val index = s.indexOf(text)
        if (index == -1) return
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click.run()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, index, index + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setColor(s: SpannableString, text: String, color: Int) = s.highlightSpan(text, color)
}
