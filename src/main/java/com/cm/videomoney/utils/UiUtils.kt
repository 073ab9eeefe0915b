/*
 * Resource and toast helpers that all use VideoMoneyFactory.application, so callers pass no
 * Context.
 */
package com.cm.videomoney.utils

import android.widget.Toast
import cm.lib.utils.ScreenUtils
import cm.logic.utils.ToastHook
import com.cm.videomoney.core.VideoMoneyFactory

object UiUtils {
fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    // Any exception while making or showing the toast is swallowed, so a failed toast never
    // reaches the caller.
    try {
        val toast = Toast.makeText(
                VideoMoneyFactory.application,
                this,
                duration
            )
        ToastHook.hookToast(toast)
        toast.show()
    } catch (e: Exception) {
        //do nothing
    }
}

fun dpToPx(dp: Int): Int {
    return ScreenUtils.dpToPx(
        VideoMoneyFactory.application,
        dp
    )
}

@JvmStatic
fun getColor2(colorId: Int): Int {
    return VideoMoneyFactory.application.resources.getColor(
        colorId
    )
}

fun getString2(stringId: Int): String {
    return VideoMoneyFactory.application.resources.getString(stringId)
}

@JvmStatic
fun getStringValue(stringId: Int): String {
    return getString2(stringId)
}

/**
 * getColor and getString only forward to getColor2 and getString2.
 */
fun getColor(colorId: Int): Int = getColor2(colorId)

fun getString(stringId: Int): String = getString2(stringId)

fun showToast(text: String) = text.showToast()
}
