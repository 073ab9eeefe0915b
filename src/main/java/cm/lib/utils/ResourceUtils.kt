package cm.lib.utils

import cm.lib.AppHolder

/**
 * Uses the application context, so no activity is needed.
 */
fun resolveInt(value: Int): Int {
    return ScreenUtils.resolveValue(AppHolder.getContext(), value)
}
