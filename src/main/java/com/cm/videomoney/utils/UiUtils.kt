package com.cm.videomoney.utils

import android.widget.Toast
import cm.lib.utils.ScreenUtils
import com.a.a.a.p
import com.cm.videomoney.core.MyFactory

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    // Any exception while showing the toast is swallowed, so a failed toast never reaches the
    // caller.
    try {
        p.a(
            Toast.makeText(
                MyFactory.getApplication(),
                this,
                duration
            )
        )
    } catch (e: Exception) {
        //do nothing
    }
}

fun dpToPx(dp: Int): Int {
    return ScreenUtils.dpToPx(
        MyFactory.getApplication(),
        dp
    )
}

fun getColor2(colorId: Int): Int {
    return MyFactory.getApplication().resources.getColor(
        colorId
    )
}

fun getString2(stringId: Int): String {
    return MyFactory.getApplication().resources.getString(stringId)
}

/**
 * Returns the same result as getString2.
 */
fun getStringValue(stringId: Int): String {
    return getString2(stringId)
}
