/*
 * Extension helpers for text: one sets an EditText's input filters, the other colours one
 * character.
 */
package com.alvaza.couplet.utils

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import cm.lib.utils.ResourceUtils
import com.alvaza.couplet.R

fun EditText.applyInputFilters(maxLength: Int) {
    // Replaces any filters already set; both filters get the same maxLength.
    filters = arrayOf<InputFilter>(ChineseCharFilter(maxLength), LengthLimitFilter(maxLength))
}


/**
 * index must be from 0 to length-1 or setSpan throws; "ab".highlightCharAt(1) colours only "b".
 */
fun String.highlightCharAt(index: Int): SpannableString {
    val spannableString = SpannableString(this)
    val color = ResourceUtils.getColor(R.color.color_couplet_answer_word_text)
    val colorSpan = ForegroundColorSpan(color)
    spannableString.setSpan(colorSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableString
}
