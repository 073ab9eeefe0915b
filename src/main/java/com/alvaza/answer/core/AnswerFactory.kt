/*
 * Keeps one factory instance that maps each presenter interface to its implementation class. Each
 * mapping is paired with a same-sized array of empty slots. The application stored by init is what
 * getContext returns, so init must run before any getContext call, or the lateinit read throws.
 */
package com.alvaza.answer.core

import android.app.Application
import android.content.Context
import cm.lib.core.api.CoreModule
import cm.lib.core.api.CoreService
import cm.lib.core.im.FactoryManager
import com.alvaza.answer.core.challenge.ChallengePresenter
import com.alvaza.answer.core.challenge.ChallengePresenterContract
import com.alvaza.answer.core.ranking.PhysicalPowerPresenter
import com.alvaza.answer.core.ranking.RankingPresenter

/**
 * The answer module's presenters, created by their interface; AnswerSdk.init hands it the application.
 */
class AnswerFactory : FactoryManager() {
    init {
        // The map must exist before registerFactory puts entries into it.
        this.mCMFactoryInterfaceMap = HashMap()
        registerFactory(RankingPresenter::class.java, PhysicalPowerPresenter::class.java)
        registerFactory(ChallengePresenterContract::class.java, ChallengePresenter::class.java)
    }

    private fun <T : CoreService> registerFactory(manager: Class<T>?, vararg factories: Class<out T>?) {
        val mFactories = factories.copyOf(factories.size)
        val mFactoryImplementations = arrayOfNulls<CoreService>(factories.size)
        // Every slot starts null. With one implementation class, the entry holds a one-element
        // class array and a one-element null array.
        mCMFactoryInterfaceMap!!.put(manager, Entry(mFactories, mFactoryImplementations))
    }

    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    companion object {
        private val instance = AnswerFactory()

        @JvmStatic
        fun getAnswerFactory(): AnswerFactory = instance

        @JvmStatic
        fun getCoreFactory(): CoreModule = instance

        @JvmStatic
        fun getContext(): Context = instance.application
    }
}
