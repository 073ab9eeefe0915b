package com.ixvora.utils

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ixvora.R

/**
 * 把布局直接 inflate 到当前 Activity 的顶层 DecorView（高层覆盖效果）
 * 注意：插入后不会自动移除，你可以手动 removeView 或在需要时用 tag 管理
 */
fun inflateLayout(
    @LayoutRes layoutRes: Int = R.layout.ad_page_banner_red_packet,
){
    // Returns without adding anything when no activity is currently resumed.
    Log.i("xxx","======${AppActivityTracker.getInstance().getCurrentActivity()}")
    inflateIntoActivity(AppActivityTracker.getInstance().getCurrentActivity(),layoutRes)
}

/**
 * 把布局直接 inflate 到当前 Activity 的顶层 DecorView（高层覆盖效果）
 * 注意：插入后不会自动移除，你可以手动 removeView 或在需要时用 tag 管理
 */
fun inflateIntoActivity(
    activity: Activity?,
    @LayoutRes layoutRes: Int
) {
    // Every successful call adds another copy of the layout; earlier copies stay until removed.
    if (activity == null) return
    val window = activity.window ?: return
    val decor = window.decorView ?: return
    inflateIntoView(decor, layoutRes)
}

private fun inflateIntoView(
    parent: View,
    @LayoutRes layoutRes: Int
) {
    if (parent is ViewGroup) {
        val inflater = LayoutInflater.from(parent.context)
        // Passing a root attaches the inflated layout to the decor view, so it is drawn above the
        // activity's content.
        inflater.inflate(layoutRes, parent)
    }
}
