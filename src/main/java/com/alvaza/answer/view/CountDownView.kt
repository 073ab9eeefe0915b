/*
 * show is the only place that sets current, the text and onTick, so startCountDown and tick share
 * current as the value on screen. startCountDown shows startValue and posts tick; tick shows one
 * less and reposts itself while current is above 0. A start of 3 shows 3, 2, 1, 0 a second apart,
 * and a second later both finish callbacks run.
 */
package com.alvaza.answer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts down one step a second from the start value to 0, showing each value. Ticks only once
 * addLifecycleListener has been called; the owner's destroy stops it.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * All three callbacks have empty bodies, so a listener overrides only the ones it needs.
     */
    interface CountDownListener {
        fun onCountdownFinished() {}
        fun onTick(seconds: Int) {}
        fun onFinish() {}
    }

    private var handler: Handler? = null
    /**
     * Stays 3 unless setStartValue is called before startCountDown.
     */
    private var startValue = 3
    private var current = 0
    private var listener: CountDownListener? = null

    private val tick = object : Runnable {
        override fun run() {
            if (current > 0) {
                show(current - 1)
                handler?.postDelayed(this, 1000)
            } else {
                // Reached one second after 0 is shown, or on the first tick when the start value
                // is 0 or below; both run in this order and nothing is reposted.
                listener?.onCountdownFinished()
                listener?.onFinish()
            }
        }
    }

    fun addLifecycleListener(owner: LifecycleOwner) {
        handler = Handler(Looper.getMainLooper())
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler?.removeCallbacksAndMessages(null)
        })
    }

    fun setOnTimerChangeListener(listener: CountDownListener) {
        this.listener = listener
    }

    fun setStartValue(value: Int) {
        startValue = value
    }

    fun startCountDown() {
        // Drops any pending tick first, so a second call restarts the count instead of running two
        // at once.
        handler?.removeCallbacksAndMessages(null)
        show(startValue)
        handler?.postDelayed(tick, 1000)
    }

    private fun show(value: Int) {
        current = value
        text = value.toString()
        listener?.onTick(value)
    }
}
