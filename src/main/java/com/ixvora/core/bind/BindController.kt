/*
 * Starts and removes account binding by numeric type, notifying registered listeners.
 */
package com.ixvora.core.bind

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface BindController : Disposable, ListenerRegistry<BindListener> {
    fun bind(type: Int = 2)
    fun unbindAccount(type: Int)

    companion object
}
