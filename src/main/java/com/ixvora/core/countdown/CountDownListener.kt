/*
 * A listener supplies its own deadline and receives the split remaining time and the finish.
 */
package com.ixvora.core.countdown

interface CountDownListener {
    fun getMillisInFuture():Long
    fun onCountDownTick(day:Long,hour:Long,minute:Long,second:Long)
    fun onCountDownFinish()
}
