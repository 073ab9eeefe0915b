/*
 * Registers each couplet presenter interface in the FactoryManager table with its implementation
 * class, so a presenter can be asked for by its interface. All registration runs in the init of
 * the single shared instance.
 */
package com.alvaza.couplet.core

import cm.lib.core.api.CoreService
import cm.lib.core.im.FactoryManager
import com.alvaza.couplet.core.couplet.CoupletPresenter
import com.alvaza.couplet.core.couplet.CoupletPresenterImpl
import com.alvaza.couplet.core.couplet.inputword.InputWordPresenter
import com.alvaza.couplet.core.couplet.inputword.InputWordPresenterImpl

/** The couplet module's presenters, created by their interface. */
class CoupletFactory : FactoryManager() {
    init {
        // The table must exist before registerFactory runs, since that writes into it with !!.
        this.mCMFactoryInterfaceMap = HashMap()
        registerFactory(CoupletPresenter::class.java, CoupletPresenterImpl::class.java)
        registerFactory(InputWordPresenter::class.java, InputWordPresenterImpl::class.java)
    }

    private fun <T : CoreService> registerFactory(manager: Class<T>?, vararg factories: Class<out T>?) {
        // Each interface gets a copy of its implementation classes and an equally long array of
        // empty instance slots, one per class.
        val mFactories = factories.copyOf(factories.size)
        val mFactoryImplementations = arrayOfNulls<CoreService>(factories.size)
        mCMFactoryInterfaceMap!!.put(manager, Entry(mFactories, mFactoryImplementations))
    }

    companion object {
        @JvmField
        val sInstance = CoupletFactory()
    }
}
