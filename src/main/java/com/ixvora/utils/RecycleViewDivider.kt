/*
 * An item decoration that reserves space after each child in getItemOffsets and paints a rectangle
 * into that space in onDraw. The orientation chooses which side.
 */
package com.ixvora.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of [dividerHeight] px after each item (below it for VERTICAL, right of it for
 * HORIZONTAL), painted in [dividerColor] and inset by [marginPx] px at both ends.
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int,
    private val marginPx: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than VERTICAL is treated as horizontal. Every item gets the
        // offset, including the last, so the list also ends with a gap.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    /**
     * onDraw paints beneath the items, and only for the children attached at that moment.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom.toFloat()
                // With child left 0, right 1080 and bottom 200, marginPx 30 and dividerHeight 2,
                // the rectangle spans 30 to 1050 across and 200 to 202 down.
                c.drawRect((child.left + marginPx).toFloat(), top, (child.right - marginPx).toFloat(), top + dividerHeight, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (child.top + marginPx).toFloat(), left + dividerHeight, (child.bottom - marginPx).toFloat(), paint)
            }
        }
    }
}
