/*
 * Runs the app's setup on start and reports activity visibility. Each resumed or paused activity
 * is reported by class name, and a count of started activities reports a start when the first one
 * starts and a stop when the last one stops.
 */
package com.cm.videomoney

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.cm.videomoney.analytics.AppActivityStats
import com.cm.videomoney.utils.AppInitializer

class HApplication : Application() {
    companion object {
        /**
         * Set in onCreate; getInstance before that throws.
         */
        private lateinit var instance: HApplication

        @JvmStatic
        fun getInstance(): Context = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInitializer.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var started = 0
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Counts up after the check, so only the step from 0 to 1 reports a start.
                if (started++ == 0) AppActivityStats.reportStart()
            }
            override fun onActivityResumed(activity: Activity) = AppActivityStats.reportShow(activity.javaClass.name)
            override fun onActivityPaused(activity: Activity) = AppActivityStats.reportHide(activity.javaClass.name)
            override fun onActivityStopped(activity: Activity) {
                // Counts down before the check, so only the step from 1 to 0 reports a stop.
                if (--started == 0) AppActivityStats.reportStop()
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
