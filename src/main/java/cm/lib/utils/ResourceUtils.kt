/*
 * Context lookups through AppHolder: strings and colors by resource id, plus ScreenUtils value
 * resolution; the object's members forward to those same calls.
 */
package cm.lib.utils

import cm.lib.AppHolder

fun resolveInt(value: Int): Int {
    return ScreenUtils.resolveValue(AppHolder.getContext(), value)
}

object ResourceUtils {
    fun getString(id: Int): String = AppHolder.getContext().getString(id)

    fun getStringById(id: Int): String = getString(id)

    fun getColor(id: Int): Int = AppHolder.getContext().getColor(id)

    fun resolveInt(value: Int): Int = cm.lib.utils.resolveInt(value)
}
