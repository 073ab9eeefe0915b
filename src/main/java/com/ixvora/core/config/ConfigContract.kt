package com.ixvora.core.config

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.MainConfigBean

interface ConfigContract: Disposable, ListenerRegistry<ConfigListener> {

    /**
     * Results go to registered listeners here, only to the callback below.
     */
    fun loadConfig()
    fun requestConfig(callback: (MainConfigBean?) -> Unit)
}
