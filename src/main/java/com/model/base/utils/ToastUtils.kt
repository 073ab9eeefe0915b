/*
 * Shows toasts built from a custom layout, sizing the text by its length. Each toast is passed
 * through ToastHook before it is shown. This object is separate from cm.lib.utils.ToastUtils,
 * which ApiHelper uses.
 */
package com.model.base.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cm.logic.utils.DensityUtil
import cm.logic.utils.ToastHook

object ToastUtils {

    fun show(context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        val view = View.inflate(context, com.model.base.R.layout.layout_text_toast, null)
        val content = view.findViewById<TextView>(com.model.base.R.id.tv_content)
        content.text = text
        // The branch for text longer than 10 characters uses 32dp, the other uses 37dp; both are
        // converted to pixels to match the PX unit.
        if (text.contains("") && text.length > 10) {
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(context, 32f).toFloat())
        } else {
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(context, 37f).toFloat())
        }
        // hookToast is applied before show so the hook takes effect for this display.
        createToast(context, view, duration).apply { ToastHook.hookToast(this) }.show()
    }

    /**
     * The toast is centered with zero offsets and shows the given view for the given duration.
     */
    fun createToast(context: Context, view: View, duration: Int): Toast {
        val meToast = Toast(context) // 创建在哪个界面中
        meToast.setGravity(Gravity.CENTER, 0, 0) // 设置展示出来的位置
        meToast.setView(view) // 设置展示的 View
        meToast.setDuration(duration) // 设置展示的时间
        return meToast
    }
}
