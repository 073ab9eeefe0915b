/*
 * Shows an image that pulses by scaling down to 80% and back in an endless loop, and hides it
 * again when stopped. startHandAnimator makes the view visible and drives scaleX and scaleY from
 * one ValueAnimator held in mHandAnimator; stopHandAnim detaches that animator's listeners,
 * cancels it and hides the view.
 */
package com.cm.videomoney.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.cm.videomoney.utils.ViewVisibilityUtils

class HandImage : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var mHandAnimator: ValueAnimator? = null

    fun startHandAnimator() {
        ViewVisibilityUtils.show(this)
        // A restart replaces the running animation instead of stacking another one each tick.
        mHandAnimator?.cancel()
        // The keyframes 1 → 0.8 → 1 with a 1000 ms linear duration mean the view reaches 80% at
        // 500 ms and full size again at 1000 ms, then repeats until cancelled.
        mHandAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f)
        mHandAnimator?.run {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                scaleX = value
                scaleY = value
            }
            start()
        }
    }

    fun stopHandAnim() {
        mHandAnimator?.run {
            // Removing the listeners before cancelling means no further scale update reaches this
            // view; the animator object stays in mHandAnimator until the next start replaces it.
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        ViewVisibilityUtils.hide(this)
    }

}
