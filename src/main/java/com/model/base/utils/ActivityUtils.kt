package com.model.base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Window set-up of the app's screens: content drawn under a transparent status bar with dark
 * icons, or full screen.
 */
object ActivityUtils {
    fun setup(activity: Activity) {
        setTransparentStatusBar(activity)
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun initActivity(activity: Activity) = setup(activity)

    /** The window resizes for the keyboard. */
    fun initWindow(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun setTransparentStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

fun setupActivity(activity: Activity) = ActivityUtils.setup(activity)

fun Activity.setTransparentStatusBar() = ActivityUtils.setTransparentStatusBar(this)
