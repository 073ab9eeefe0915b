package com.cm.videomoney.barrage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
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
    private val animators = mutableListOf<Animator>()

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
    }

    fun release() {
        running = false
        removeCallbacks(launch)
        animators.toList().forEach { it.cancel() }
        animators.clear()
        removeAllViews()
    }

    private fun addItem(view: View, row: Int) {
        val params = (view.layoutParams as? MarginLayoutParams)?.let { LayoutParams(it) }
            ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = row * height / ROWS
        addView(view, params)
        val start = width.toFloat()
        view.translationX = start
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, start, -view.measuredWidth.toFloat())
        animator.duration = DURATION
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animators.remove(animation)
                removeView(view)
            }
        })
        animators.add(animator)
        animator.start()
    }

    private companion object {
        const val ROWS = 3
        const val INTERVAL = 1500L
        const val DURATION = 7000L
    }
}
