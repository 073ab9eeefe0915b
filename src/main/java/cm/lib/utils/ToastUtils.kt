package cm.lib.utils

import android.text.TextUtils
import android.widget.Toast
import cm.lib.AppHolder
import com.toast.safe.util.SafeToast

fun isEmpty(s: CharSequence?): Boolean {
    return TextUtils.isEmpty(s)
}

fun isNotEmpty(s: CharSequence?): Boolean {
    return !isEmpty(s)
}

/**
 * Exceptions while showing are swallowed and the toast is skipped.
 */
fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    try {
        SafeToast.show(Toast.makeText(AppHolder.getContext(), this, duration))
    } catch (ignore: Exception) {
    }
}
