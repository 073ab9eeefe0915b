/*
 * A ViewPager whose drag handling can be switched off at run time through a flag read on every
 * touch event.
 */
package com.cm.videomoney.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swipe can be turned off; pages then change only through setCurrentItem.
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var noScroll = false

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !noScroll && super.onTouchEvent(ev)

    /**
     * With the flag set, neither override calls super. The pager then never intercepts or handles
     * drags, and touches go on to its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !noScroll && super.onInterceptTouchEvent(ev)
}
