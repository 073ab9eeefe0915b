/*
 * Times how long the owner stays resumed: onResume stamps the start, onPause stores the elapsed
 * milliseconds and then branches on the page kind.
 */
package com.cm.videomoney.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class PageTimeRecordObserver(val mID: Int?, val mTypePage: PageKind) : LifecycleObserver {

    var mTotalTime = 0L

    var mTempTime = 0L

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        mTempTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        // Overwrites rather than adds: resumed at 1000 and paused at 4000 gives 3000, whatever
        // earlier spans held.
        mTotalTime = System.currentTimeMillis() - mTempTime
        when (mTypePage) {
            PageKind.Generic -> {

            }
        }
    }
}
