/*
 * A TextView that steps from startValue to endValue once per second, showing each number and
 * reporting it to an optional listener. Ticks run on a LifecycleHandler that is created only in
 * addLifecycleListener, so without that call startCountDown just shows startValue. One TickTask
 * reposts itself each second until currentNumber equals endValue, then calls onCountDownEnd and
 * onCountdownFinished.
 */
package com.alvaza.couplet.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alvaza.couplet.R
import com.alvaza.couplet.utils.LifecycleHandler

/** 倒计时工具类，使用时必须要调用 addLifecycleListener 否则无法进行倒计时 */
open class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var runnable: Runnable? = null
    private var handler: LifecycleHandler? = null
    private var currentNumber = 0
    /**
     * Only onCountdownFinished is abstract, so a lambda can serve as the listener.
     */
    fun interface OnTimerChangeListener {
        fun onCountdownFinished()
        fun onCountChanged(count: Int) {}
    }

    var startValue = 3
    var endValue = 1
    var isNeedChangeText = true
    private var onTimerChangeListener: OnTimerChangeListener? = null
    private var isPause: Boolean = false

    /**
     * XML attributes override the defaults of 3, 1 and true.
     */
    init {
        val ar = context.obtainStyledAttributes(attrs, R.styleable.CountDownView)
        startValue = ar.getInt(R.styleable.CountDownView_startValue, 3)
        endValue = ar.getInt(R.styleable.CountDownView_endValue, 1)
        isNeedChangeText = ar.getBoolean(R.styleable.CountDownView_isNeedChangeText, true)
        ar.recycle();
    }

    /**
     * The reset also goes through here, so startValue is reported through onCountChanged as well.
     */
    private fun setCurrentNumber(index: Int) {
        currentNumber = index
        if (isNeedChangeText) {
            setText(index.toString())
        }
        onTimerChangeListener?.onCountChanged(index)
    }

    /**
     * Equal values count as descending, but the first tick then finds endValue reached and
     * finishes at once.
     */
    private fun isPositiveSequence(): Boolean {
        return startValue < endValue
    }

    fun setOnTimerChangeListener(listener: OnTimerChangeListener) {
        this.onTimerChangeListener = listener
    }

    /**
     * When the owner reaches ON_DESTROY, its pending ticks are cleared.
     */
    fun addLifecycleListener(lifecycleOwner: LifecycleOwner) {
        handler = LifecycleHandler(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopCountDown()
                }
            }
        })
    }

    /**
     * Clearing pending ticks first means a call during a run restarts the count instead of running
     * two tick chains.
     */
    open fun startCountDown() {
        stopCountDown()
        resetCountDown()

        if (runnable == null) {
            runnable = TickTask()
        }
        handler?.postDelayed(runnable!!, 1000)
    }

    private fun resetCountDown() {
        setCurrentNumber(startValue)
    }

    open fun stopCountDown() {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The pending tick still runs, sees the flag, returns and does not repost itself.
     */
    open fun pauseCountDown() {
        isPause = true
    }

    open fun resumeCountDown() {
        isPause = false;
        if (runnable == null) {
            runnable = TickTask()
        }
        // a tick still pending from before the pause would count beside this one
        stopCountDown()
        handler?.postDelayed(runnable!!, 1000)
    }

    open fun onCountDownEnd() {}

    inner class TickTask : Runnable {
        override fun run() {
            if (isPause) return
            // With 3 to 1, start shows 3, the ticks show 2 and then 1, and the third tick, three
            // seconds in, finishes.
            if (currentNumber != endValue) {
                if (isPositiveSequence()) {
                    setCurrentNumber(currentNumber + 1)
                } else {
                    setCurrentNumber(currentNumber - 1)
                }
                handler?.postDelayed(this, 1000)
            } else {
                onCountDownEnd()
                onTimerChangeListener?.onCountdownFinished()
            }
        }
    }
}
