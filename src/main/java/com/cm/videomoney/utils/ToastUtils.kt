/*
 * Shows a centered toast whose view is a white 16sp TextView on the selector_button_select
 * background. It is built from VideoMoneyFactory.application, so no activity context is passed in.
 */
package com.cm.videomoney.utils

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import cm.logic.utils.ToastHook
import com.cm.videomoney.R
import com.cm.videomoney.core.VideoMoneyFactory

object ToastUtils {
    fun show(content: String, duration: Int = Toast.LENGTH_SHORT) {
        val application = VideoMoneyFactory.application
        val toast = Toast(application)
        toast.setGravity(Gravity.CENTER, 0, 0)
        val view = TextView(application)
        view.text = content
        view.background = ContextCompat.getDrawable(application, R.drawable.selector_button_select)
        view.setTextColor(Color.WHITE)
        view.textSize = 16f
        // 10 dp converted to pixels for the screen density, applied to all four sides.
        val padding = UiUtils.dpToPx(10)
        view.setPadding(padding, padding, padding, padding)
        toast.view = view
        toast.duration = duration
        // The hook is applied after the view and duration are set, just before show().
        ToastHook.hookToast(toast)
        toast.show()
    }
}
