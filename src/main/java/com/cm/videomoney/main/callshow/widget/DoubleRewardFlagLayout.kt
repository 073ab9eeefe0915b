/*
 * Shows a clickable badge offering either a doubled reward (type 1) or a revive (any other type),
 * with a seconds countdown and a pulsing icon. show resets the counter, starts a one-second timer,
 * styles the badge by type, installs the click handler and restarts the scale animation. The badge
 * closes in one of two ways. When the countdown runs out, it hides and calls nextPageListener.
 * When it is clicked, it hides, reports the type and calls listener(type). Both paths go through
 * hide, which cancels the timer and the animator, so neither keeps running after the badge closes.
 */
package com.cm.videomoney.main.callshow.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.ResourceUtils

import com.cm.videomoney.R
import com.cm.videomoney.utils.HighlightUtils
import com.cm.videomoney.utils.UiUtils
import com.cm.videomoney.utils.ViewVisibilityUtils
import com.ixvora.report.TaskReporter

class DoubleRewardFlagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var view: View? = null

    /**
     * One timer per instance; show starts it and hide cancels it.
     */
    var mTimerCount = AppHolder.getInstance().createInstance(CountdownTimer::class.java)
    /**
     * Countdown in seconds, shared between show and the timer callback.
     */
    var duration = 9

    private fun findViews() {
        countdownText = view?.findViewById(R.id.countdown_text)
        flagImage = view?.findViewById(R.id.flag_image)
        bottomText = view?.findViewById(R.id.bottom_text)
        flagImageright = view?.findViewById(R.id.flag_image_right)
        top_bg_layout = view?.findViewById(R.id.top_bg_layout)
    }

    var top_bg_layout: LinearLayout? = null
    var countdownText: TextView? = null
    var flagImage: ImageView? = null
    var layout: RelativeLayout? = null
    var flagImageright: ImageView? = null
    var bottomText: TextView? = null


    init {
        view = LayoutInflater.from(context).inflate(R.layout.money_double_reward_flag_layout, null)
        findViews()
        addView(view, -1, -2)
    }

    fun show(
        type: Int,
        money: String,
        nextPageListener: (() -> Unit),
        listener: ((Int) -> Unit)
    ) {

        // Reset so a second show starts from 9 rather than where the previous count stopped.
        duration = 9

        // The initial text before any tick shows "09".
        countdownText?.let {
            HighlightUtils.setHighlightedText(
                it,
                UiUtils.getString2(R.string.reward_title_xiaoshi),
                "0" + duration,
                Color.parseColor("#FFD43D")
            )
        }

        // Each tick with duration above zero displays the current value and then decrements. Nine
        // ticks therefore display 09 down to 01, and the tenth tick hides the badge and calls
        // nextPageListener.
        mTimerCount.start(0, 1000) {
            if (duration <= 0) {
                hide()
                nextPageListener()
            } else {
                // the value shown is the one before the decrement
                val second = "0${duration}"
                duration--
                countdownText?.let { text ->
                    HighlightUtils.setHighlightedText(
                        text,
                        UiUtils.getString2(R.string.reward_title_xiaoshi),
                        second,
                        Color.parseColor("#FFD43D")
                    )
                }
            }
        }

        ViewVisibilityUtils.show(this)

        // Any type other than 1 takes the revive styling and text.
        if (type == 1) {
            top_bg_layout?.setBackgroundResource(R.drawable.money_bg_fanbeilingjiang)
            flagImageright?.setImageResource(R.drawable.money_ic_fanbeilingjiang)
            bottomText?.setBackgroundResource(R.drawable.money_bg_shape_fanbei_lingjiang_bottom)
            bottomText?.text = "翻倍最高可得${money}元"
            bottomText?.setTextColor(Color.parseColor("#FFC96E"))
        } else {
            top_bg_layout?.setBackgroundResource(R.drawable.money_bg_fuhuolingjiang)
            flagImageright?.setImageResource(R.drawable.money_ic_fuhuolingjiang)
            bottomText?.setBackgroundResource(R.drawable.money_bg_shape_fuhuo_lingjiang_bottom)
            bottomText?.text = "复活后连对不中断"
            bottomText?.setTextColor(ResourceUtils.getColor(R.color.white))
        }

        // Replaces any earlier listener; hide runs first and cancels the timer before the report
        // and the callback.
        setOnClickListener {
            hide()
            if (type == 1) {
                TaskReporter.reportDouble()
            } else {
                TaskReporter.reportRevive()
            }
            listener(type)
        }

        // The old animator is cancelled first so repeated show calls do not leave an infinite
        // animator scaling the icon.
        cancelAnimator()
        // Scales the right icon 1 to 0.8 and back to 1 over 1000 ms, repeating until
        // cancelAnimator runs.
        animator = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { valueAnimator ->
                val scale = valueAnimator.animatedValue as Float
                flagImageright?.scaleX = scale
                flagImageright?.scaleY = scale
            }
            start()
        }

    }

    private var animator: ValueAnimator? = null

    /**
     * Reached from the countdown end, from a click or from outside callers; cancelAnimator does
     * nothing when no animator exists.
     */
    fun hide() {
        mTimerCount.cancel()
        cancelAnimator()
        ViewVisibilityUtils.hide(this)
    }

    private fun cancelAnimator() {
        animator?.apply {
            // 清理监听器
            removeAllUpdateListeners()
            removeAllListeners()
            // 停止动画
            cancel()
        }
    }
}
