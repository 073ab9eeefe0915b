/*
 * Turns the pager's horizontal paging into vertical paging. The transformer cancels the pager's
 * sideways slide and moves each page by its height instead, and touches have x and y swapped
 * before the pager reads them.
 */
package cm.videoplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager paging up and down: pages are laid over each other by the transformer and the
 * touch axes are swapped.
 */
class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    init {
        setPageTransformer(true) { page: View, position: Float ->
            if (position >= -1 && position <= 1) {
                page.translationX = page.width * -position
                page.translationY = position * page.height
            }
        }
        overScrollMode = OVER_SCROLL_NEVER
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        // Maps x proportionally onto the height and y onto the width, so a vertical swipe reads as
        // a horizontal one.
        ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // Swaps back, so the children get the event in its own coordinates.
        swapXY(ev)
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))
}
