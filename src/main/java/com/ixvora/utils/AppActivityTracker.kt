/*
 * Keeps a process-wide record of the foreground activity and of activities that were created and
 * not yet destroyed, using Application lifecycle callbacks registered when the singleton is built.
 * A resume sets the current activity. A stop clears it only when the stopping activity is the
 * current one, so the value is null between a stop and the next resume. Each change is pushed to
 * the listeners list.
 */
package com.ixvora.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ixvora.core.FactoryRegistry

/**
 * Built only through getInstance, so the callbacks are registered at most once per process.
 */
class AppActivityTracker private constructor(context: Context) {
    private var currentActivity:Activity? = null
    private val listeners: MutableList<ActivityListener> = mutableListOf()
    private val activities: MutableList<Activity> = mutableListOf()

    init {
        val applicationContext = context.applicationContext
        // Callbacks are registered only when the application context is an Application; otherwise
        // no activity is tracked and getCurrentActivity stays null.
        if (applicationContext is Application) {
            val application = context as Application
            registerCallbacks(application)
        }
    }

    private fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.i("xx","onActivityCreated:$activity")
                if (!activities.contains(activity)) {
                    activities.add(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                Log.i("xx","onActivityStarted:$activity")
            }

            override fun onActivityResumed(activity: Activity) {
                updateCurrentActivity(activity)
                Log.i("xx","onActivityResumed:$activity")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.i("xx","onActivityPaused:$activity")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.i("xx","onActivityStopped:$activity")
                // Example: A resumed, then B resumed, so the current activity is B; when A stops
                // it does not match B, so the current activity stays B.
                if (activity == getCurrentActivity()) {
                    updateCurrentActivity(null)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (activities.contains(activity)) {
                    activities.remove(activity)
                }
            }
        })
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    // Stores the new current activity and notifies all listeners
    private fun updateCurrentActivity(activity: Activity?) {
        currentActivity = activity
        for (listener in listeners) {
            listener.onActivityChanged(activity)
        }
    }

    interface ActivityListener {
        fun onActivityChanged(activity: Activity?)
    }

    companion object {
        /**
         * Volatile plus the second null check inside the lock means two threads calling
         * getInstance together still create a single tracker.
         */
        @Volatile private var instance: AppActivityTracker? = null

        fun getInstance(): AppActivityTracker {
            if (instance == null) {
                synchronized(AppActivityTracker::class.java) {
                    if (instance == null) {
                        instance = AppActivityTracker(FactoryRegistry.application)
                    }
                }
            }
            return instance!!
        }
    }
}
