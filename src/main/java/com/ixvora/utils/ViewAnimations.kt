/*
 * Helpers to stop a ValueAnimator without callbacks and to pulse the scale of a LinearLayoutCompat
 * down and back.
 */
package com.ixvora.utils

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.LinearLayoutCompat

fun ValueAnimator.cancelAnimator() {
    // Listeners are removed first, so cancel triggers none of their callbacks.
    this.removeAllUpdateListeners()
    this.removeAllListeners()
    this.cancel()
}

fun LinearLayoutCompat.pulseScale() {
    val animator = ValueAnimator.ofFloat(1f,0.8f,1f)
    animator.duration = 500L
    animator.interpolator = LinearInterpolator()
    // One repeat plays the 1 to 0.8 to 1 curve twice, 1000 ms in total.
    animator.repeatCount = 1
    animator.addUpdateListener {
        valueAnimator -> applyScale(this,valueAnimator)
    }
    animator.start()
}

private fun applyScale(compat: LinearLayoutCompat, animator: ValueAnimator) {
    val scaleValue = animator.animatedValue as Float
    compat.scaleX = scaleValue
    compat.scaleY = scaleValue
}
