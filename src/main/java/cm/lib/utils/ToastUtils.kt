/*
 * Null-tolerant emptiness checks over TextUtils, plus toast helpers that make a Toast on the
 * AppHolder context, pass it to ToastHook, then show it, dropping any exception thrown along the
 * way.
 */
package cm.lib.utils

import android.text.TextUtils
import android.widget.Toast
import cm.lib.AppHolder
import cm.logic.utils.ToastHook

fun isEmpty(s: CharSequence?): Boolean {
    return TextUtils.isEmpty(s)
}

fun isNotEmpty(s: CharSequence?): Boolean {
    return !isEmpty(s)
}

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(AppHolder.getContext(), this, duration).apply { ToastHook.hookToast(this) }.show()
    } catch (ignore: Exception) {
    }
}

fun String.toast() = showToast()

object ToastUtils {
    fun isNotEmpty(s: CharSequence?): Boolean = cm.lib.utils.isNotEmpty(s)

    fun showToast(text: String) = text.showToast()
}
