/*
 * Shows a full-screen loading dialog that the user cannot dismiss by back press or outside touch,
 * with an image spinning endlessly. When auto-show is on, a cancel label appears after ten
 * seconds; tapping it marks the dialog as cancelled and dismisses it. The spin animator is stopped
 * when the view leaves the window.
 */
package com.ixvora.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.ViewUtils
import com.ixvora.R
import com.ixvora.databinding.DialogLoadingBinding
import com.ixvora.utils.cancelAnimator

class LoadingDialog constructor(
    activity: AppCompatActivity,
    isAutoShowCancel: Boolean = true
) : BaseDialog<DialogLoadingBinding>(activity, R.style.DialogFullTheme) {

    var mAnimator: ObjectAnimator? = null
    /**
     * True only after the cancel label was tapped; show() clears it, so it reflects the latest
     * showing.
     */
    var mCancel = false
    val mTimer: CountdownTimer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)
    val mAutoShow = isAutoShowCancel

    override fun getViewBinding(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }

    override fun init() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Turns 0 to 360 degrees every 2000 ms at constant speed; repeatCount -1 loops it until
        // cancelled, and RESTART jumps cleanly because 360 equals 0.
        val rotation = ObjectAnimator.ofFloat(viewBinding.ivLoading, "rotation", 0f, 360f)
            .apply {
                val linearInterpolator = LinearInterpolator()
                duration = 2000
                repeatMode = ValueAnimator.RESTART
                interpolator = linearInterpolator
                repeatCount = -1
                start()
            }
        mAnimator = rotation
        if (mAutoShow) {
            // The isShowing check keeps the label hidden if the dialog was dismissed before the
            // 10000 ms timer fires.
            mTimer.start(10000L, 0L, {
                // show the cancel button once the 10 s timer fires, if the dialog is still showing
                if (isShowing) {
                    ViewUtils.show(viewBinding.tvCancel)
                }
            })
        }
        viewBinding.tvCancel.setOnClickListener {
            mCancel = true
            dismiss()
        }
    }

    override fun show(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        super.show(cancelable, canceledOnTouchOutside)
        // Cleared after the base show so a cancel from an earlier showing does not carry over.
        mCancel = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator?.let { it.cancelAnimator() }
    }

}
