/*
 * Registers each service interface against its implementation classes in a single process-wide
 * factory. Constructing the singleton runs init, which fills the inherited interface map. Callers
 * such as the login task then request instances by interface class through createInstance. The
 * application field is lateinit, so it must be assigned before anything reads the companion's
 * application property.
 */
package com.cm.videomoney.core

import android.app.Application
import cm.lib.core.api.CoreService
import cm.lib.core.im.FactoryManager
import cm.videoplayer.core.callvideo.CallVideoContract
import cm.videoplayer.core.callvideo.CallVideoPresenter
import cm.videoplayer.core.callvideo.CallVideoPresenterAlt
import com.cm.videomoney.core.account.AccountApi
import com.cm.videomoney.core.account.AccountCache
import com.cm.videomoney.core.config.CloudConfig
import com.cm.videomoney.core.config.CloudConfigImpl
import com.cm.videomoney.core.device.DeviceCheckService
import com.cm.videomoney.core.device.DeviceCheckServiceImpl
import com.cm.videomoney.core.fragment.TabSelectionListener
import com.cm.videomoney.core.fragment.TabSelectionPresenter
import com.cm.videomoney.core.page.PageStateHolder
import com.cm.videomoney.core.page.PageStateImpl
import com.cm.videomoney.core.setting.FeedbackPresenter
import com.cm.videomoney.core.setting.FeedbackView

class VideoMoneyFactory : FactoryManager() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    companion object {
        /**
         * Created eagerly, so every registration in init has already run before any caller can
         * reach the instance.
         */
        @JvmField
        val instance: VideoMoneyFactory = VideoMoneyFactory()
        /**
         * Delegates to the singleton's lateinit field, so it carries the same rule: assign it
         * first.
         */
        val application: Application
            get() = instance.application

        /**
         * Returns the same object as getInstance and the instance field.
         */
        @JvmStatic
        fun getSharedInstance(): VideoMoneyFactory {
            return instance
        }

        @JvmStatic
        fun getInstance(): VideoMoneyFactory = instance
    }

    init {
        // The map must be created before the registerFactory calls below, because each call writes
        // into it.
        mCMFactoryInterfaceMap = HashMap()

        //映射需要Factory提供的接口
        registerFactory(DeviceCheckService::class.java, DeviceCheckServiceImpl::class.java)
        registerFactory(FeedbackView::class.java, FeedbackPresenter::class.java)
        registerFactory(AccountApi::class.java, AccountCache::class.java)
        // The only interface here that maps to two implementation classes, so its entry has two
        // instance slots.
        registerFactory(CallVideoContract::class.java, CallVideoPresenter::class.java, CallVideoPresenterAlt::class.java)
        registerFactory(PageStateHolder::class.java, PageStateImpl::class.java)
        registerFactory(TabSelectionListener::class.java, TabSelectionPresenter::class.java)
        registerFactory(CloudConfig::class.java, CloudConfigImpl::class.java)
    }

    //接口类 -> 实现类列表，实例槽位初始为空
    private fun <T : CoreService> registerFactory(key: Class<T>, vararg implementations: Class<out T>) {
        // The spread copies the vararg into a new class array, and arrayOfNulls gives one empty
        // slot per implementation, so both arrays always have the same length.
        mCMFactoryInterfaceMap[key] = Entry(arrayOf(*implementations), arrayOfNulls<CoreService>(implementations.size))
    }
}
