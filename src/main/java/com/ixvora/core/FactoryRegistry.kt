/*
 * Maps each service interface to the implementation class that serves it, filling the inherited
 * mCMFactoryInterfaceMap once, inside the constructor. All eleven registrations run before the
 * shared companion instance is handed out, so any lookup through it sees the full table. The
 * application field is lateinit and must be assigned before anything reads it through the
 * companion, as SoundPlayerImpl.load does, or the read throws.
 */
package com.ixvora.core

import android.app.Application
import cm.lib.core.api.CoreService
import cm.lib.core.im.FactoryManager
import com.ixvora.core.bind.BindController
import com.ixvora.core.bind.BindPresenter
import com.ixvora.core.config.AppConfig
import com.ixvora.core.config.ConfigContract
import com.ixvora.core.config.ConfigPresenter
import com.ixvora.core.config.DefaultAppConfig
import com.ixvora.core.lottery.DefaultLotteryLauncher
import com.ixvora.core.lottery.LotteryLauncher
import com.ixvora.core.money.WithdrawPresenter
import com.ixvora.core.money.WithdrawView
import com.ixvora.core.rewardad.RewardAd
import com.ixvora.core.rewardad.RewardAdController
import com.ixvora.core.sound.SoundPlayer
import com.ixvora.core.sound.SoundPlayerImpl
import com.ixvora.core.task.TaskManager
import com.ixvora.core.task.TaskManagerImpl
import com.ixvora.core.user.UserInfoPresenter
import com.ixvora.core.user.UserPresenter
import com.ixvora.core.video.VideoBrushPresenter
import com.ixvora.core.video.VideoPresenter
import com.ixvora.core.wechat.OAuthClient
import com.ixvora.core.wechat.WechatLoginManager

/** The name the task and money code reach the registry by. */
typealias TaskFactory = FactoryRegistry

class FactoryRegistry : FactoryManager() {
    lateinit var application: Application

    init {
        // A fresh map is assigned before registering, so the registry starts with exactly the
        // entries added below.
        mCMFactoryInterfaceMap = HashMap()

        registerFactory(TaskManager::class.java, TaskManagerImpl::class.java)
        registerFactory(WithdrawView::class.java, WithdrawPresenter::class.java)
        registerFactory(BindController::class.java, BindPresenter::class.java)
        registerFactory(OAuthClient::class.java, WechatLoginManager::class.java)
        registerFactory(UserPresenter::class.java, UserInfoPresenter::class.java)
        registerFactory(AppConfig::class.java, DefaultAppConfig::class.java)
        registerFactory(ConfigContract::class.java, ConfigPresenter::class.java)
        registerFactory(LotteryLauncher::class.java, DefaultLotteryLauncher::class.java)
        registerFactory(VideoPresenter::class.java, VideoBrushPresenter::class.java)
        registerFactory(RewardAd::class.java, RewardAdController::class.java)
        registerFactory(SoundPlayer::class.java, SoundPlayerImpl::class.java)
    }

    /**
     * Stores an Entry pairing the implementation classes with an equally long array of null
     * instances; one implementation gives a one-element array and one null slot. Registering the
     * same service again replaces its entry, since the map is a HashMap.
     */
    private fun <T : CoreService> registerFactory(serviceClass: Class<T>, vararg implClasses: Class<out T>) {
        // instances are created lazily, so every slot starts empty
        mCMFactoryInterfaceMap[serviceClass] = Entry(arrayOf(*implClasses), arrayOfNulls<CoreService>(implClasses.size))
    }

    companion object {
        @JvmField
        val instance = FactoryRegistry()
        @JvmStatic
        fun getInstance(): FactoryRegistry {
            return instance
        }

        @JvmStatic
        fun fetchInstance(): FactoryRegistry = getInstance()

        val sInstance: FactoryRegistry
            get() = getInstance()

        /**
         * Forwards to the instance's lateinit field, so reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        val application: Application
            get() = instance.application
    }
}
