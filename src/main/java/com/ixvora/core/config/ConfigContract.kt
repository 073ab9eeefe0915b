package com.ixvora.core.config

import androidx.lifecycle.LifecycleOwner
import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.MainConfigBean

interface ConfigContract: Disposable, ListenerRegistry<ConfigListener> {

    /**
     * Results go to registered listeners here, only to the callback below.
     */
    fun loadConfig()
    fun requestConfig(callback: (MainConfigBean?) -> Unit)

    /** Registers [listener] while [owner] lives, then loads the config for it. */
    fun requestConfig(owner: LifecycleOwner, listener: ConfigListener) {
        addListener(owner, listener)
        loadConfig()
    }
}
