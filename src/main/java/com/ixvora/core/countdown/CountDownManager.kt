/*
 * Runs many countdowns from one one-second timer, with each listener measuring its own deadline
 * against a shared elapsed counter. start resets the counter and replaces any running timer. Each
 * tick adds 1000 ms and reports the remaining time to every listener, dropping listeners whose
 * time is up after they get the zero tick and finish.
 */
package com.ixvora.core.countdown

import android.os.CountDownTimer
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class CountDownManager {

    private var timer: CountDownTimer?=null
    private var listeners: LinkedList<CountDownListener>?=null
    /**
     * Counts from start, not from when a listener was added, since each getMillisInFuture is
     * compared against it.
     */
    private var elapsedMillis=0L

    fun start()
    {
        elapsedMillis=0L
        if (timer!=null)
            stop()
        // Long.MAX_VALUE keeps the timer from finishing in practice, so stop is what ends it.
        timer=object :CountDownTimer(Long.MAX_VALUE,1000)
        {
            override fun onTick(millisUntilFinished: Long) {
                elapsedMillis+=1000L
                listeners?.iterator()?.let {
                    while (it.hasNext()){
                        val item=it.next()
                        // Removed through the iterator so the list can change mid-loop, and
                        // computeTick still delivers the zero tick and finish.
                        if (item.getMillisInFuture()-elapsedMillis<=0L)
                            it.remove()
                         computeTick(item.getMillisInFuture(),item,false)
                    }
                }
            }
            override fun onFinish() {

            }
        }
        timer?.start()
    }

    fun stop()
    {
        timer?.cancel()
        // Listeners are cleared too, so a later start begins with none.
        listeners?.clear()
    }

    fun addListener(countDownListener: CountDownListener)
    {
        if (listeners==null)
            listeners= LinkedList()
        listeners?.add(countDownListener)

    }

    fun removeListener(countDownListener: CountDownListener)
    {
        listeners?.remove(countDownListener)
    }

     fun notifyListener(millis: Long, countDownListener: CountDownListener){
        computeTick(millis,countDownListener,true)
    }

    private fun computeTick(millis:Long, listener: CountDownListener,remove:Boolean)
    {
        // For example, 90061000 ms left splits into 1 day, 1 hour, 1 minute and 1 second.
        val time=millis-elapsedMillis
        if (time<=0L)
        {
            listener.onCountDownTick(0,0,0,0)
            listener.onCountDownFinish()
            if (remove)
                listeners?.remove(listener)
            return
        }

        val day=TimeUnit.MILLISECONDS.toDays(time)
        var remaining=time-TimeUnit.DAYS.toMillis(day)
        val hour=TimeUnit.MILLISECONDS.toHours(remaining)
        remaining-=TimeUnit.HOURS.toMillis(hour)
        val minute=TimeUnit.MILLISECONDS.toMinutes(remaining)
        remaining-=TimeUnit.MINUTES.toMillis(minute)
        val second=TimeUnit.MILLISECONDS.toSeconds(remaining)
        listener.onCountDownTick(day,hour,minute,second)
    }

}
