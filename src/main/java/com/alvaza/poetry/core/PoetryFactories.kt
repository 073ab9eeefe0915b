/*
 * A FactoryManager singleton whose map links the PoetryView interface to its PoetryPresenter
 * implementation. Each registration stores the implementation classes in an Entry together with an
 * equally sized CoreService array whose slots start as null. PoetrySdk.init sets application on
 * this instance, and reading the property before then throws because it is lateinit.
 */
package com.alvaza.poetry.core

import android.app.Application
import cm.lib.core.api.CoreService
import cm.lib.core.im.FactoryManager
import com.alvaza.poetry.core.poetry.PoetryPresenter
import com.alvaza.poetry.core.poetry.PoetryView

class PoetryFactories : FactoryManager() {
    init {
        this.mCMFactoryInterfaceMap = HashMap()
        registerFactory(PoetryView::class.java, PoetryPresenter::class.java)
    }

    private fun <T : CoreService> registerFactory(manager: Class<T>?, vararg factories: Class<out T>?) {
        val factorySize = factories.size
        val mFactories = factories.copyOf(factorySize)
        val mFactoryImplementations = arrayOfNulls<CoreService>(factorySize)
        val factory = Entry(mFactories, mFactoryImplementations)
        mCMFactoryInterfaceMap!!.put(manager, factory)
    }

    lateinit var application: Application

    companion object {
        private val instance = PoetryFactories()
        fun getInstance(): PoetryFactories = instance

        @JvmStatic
        fun getSharedInstance(): PoetryFactories = getInstance()
    }
}
