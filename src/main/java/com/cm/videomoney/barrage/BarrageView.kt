package com.cm.videomoney.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Bullet chats: the items scroll from the right edge to the left one after another, in turns over
 * a few rows, and start again from the first when the list runs out.
 */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var items: List<Any> = emptyList()
    private var itemFactory: ((BarrageView, Any, Int) -> View)? = null
    private var next = 0
    private var running = false

    private val launch = object : Runnable {
        override fun run() {
            if (!running || items.isEmpty()) return
            val index = next % items.size
            next++
            addItem(itemFactory!!(this@BarrageView, items[index], index), index % ROWS)
            postDelayed(this, INTERVAL)
        }
    }

    /** [factory] builds the view of an item from (this view, item, its index). */
    fun setData(list: List<*>, factory: (BarrageView, Any, Int) -> View) {
        items = list.filterNotNull()
        itemFactory = factory
        next = 0
    }

    fun start() {
        if (running) return
        running = true
        post(launch)
        post(scroll)
    }

    fun release() {
        running = false
        removeCallbacks(launch)
        removeCallbacks(scroll)
        removeAllViews()
    }

    /** Moves every item left by one step a frame; an item that has left the view is removed. */
    private val scroll = object : Runnable {
        override fun run() {
            if (!running) return
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                child.translationX -= width.toFloat() * FRAME / DURATION
                if (child.translationX < -child.width) removeViewAt(i)
            }
            postDelayed(this, FRAME)
        }
    }

    private fun addItem(view: View, row: Int) {
        val params = (view.layoutParams as? MarginLayoutParams)?.let { LayoutParams(it) }
            ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = row * height / ROWS
        view.translationX = width.toFloat()
        addView(view, params)
    }

    private companion object {
        const val ROWS = 3
        const val INTERVAL = 1500L
        const val DURATION = 7000L
        const val FRAME = 16L
    }
}
