package cm.logic.module.splash.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cm.lib.core.api.CoreService
import cm.logic.core.config.module.ConfigModule
import cm.logic.utils.ServiceLocator

interface SplashAdGateListener {
    fun onReady()
}

/**
 * The splash ads wait for the cloud config, which carries the ad settings.
 */
interface SplashAdGate : CoreService {
    val isReady: Boolean

    fun waitFor(owner: LifecycleOwner, listener: SplashAdGateListener)

    class Impl : SplashAdGate {
        override val isReady: Boolean
            get() = ServiceLocator.getService(ConfigModule::class.java).getConfig().length() > 0

        /**
         * Checks every 200 ms until ready; stops when the owner is destroyed.
         */
        override fun waitFor(owner: LifecycleOwner, listener: SplashAdGateListener) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(object : Runnable {
                override fun run() {
                    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
                    if (isReady) listener.onReady() else handler.postDelayed(this, 200)
                }
            })
        }
    }
}
