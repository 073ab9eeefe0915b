/*
 * Registers the CallVideoContract service against its two implementation classes in the factory
 * map inherited from FactoryManager, and keeps one eagerly created instance in the companion. The
 * map is assigned before registerFactory runs, because replacing it afterwards would drop the
 * registered entry.
 */
package cm.videoplayer.core

import android.app.Application
import cm.lib.core.api.CoreService
import cm.lib.core.im.FactoryManager
import cm.videoplayer.core.callvideo.CallVideoContract
import cm.videoplayer.core.callvideo.CallVideoPresenter
import cm.videoplayer.core.callvideo.CallVideoPresenterAlt

class VideoCoreManager : FactoryManager() {
    lateinit var application: Application

    init {
        mCMFactoryInterfaceMap = HashMap()
        registerFactory(
            CallVideoContract::class.java,
            CallVideoPresenter::class.java,
            CallVideoPresenterAlt::class.java
        )
    }

    //注册服务对应具体实现类
    private fun <T : CoreService?> registerFactory(tClass: Class<T>, vararg extTClass: Class<out T>?) {
        // Pairs the implementation classes with an equally sized array of nulls; registering the
        // same tClass again replaces the earlier entry.
        val cMFactory = Entry(arrayOf(*extTClass), arrayOfNulls(extTClass.size))
        mCMFactoryInterfaceMap[tClass] = cMFactory
    }

    companion object {
        private val instance = VideoCoreManager()

        @JvmStatic
        fun getInstance(): VideoCoreManager {
            return instance
        }
    }
}
