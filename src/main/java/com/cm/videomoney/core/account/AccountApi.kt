/*
 * Account service contract that joins Disposable with listener registration for listeners of type
 * Any.
 */
package com.cm.videomoney.core.account

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface AccountApi : Disposable, ListenerRegistry<Any>
{

    companion object
}
