/*
 * Returns the system status bar height in pixels from the platform dimen resource, or 0 if it is
 * not found.
 */
@file:JvmName("StatusBarUtils")

package com.alvaza.couplet.view

import android.content.res.Resources

fun getStatusBarHeight(): Int {
    val resources = Resources.getSystem()
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}
