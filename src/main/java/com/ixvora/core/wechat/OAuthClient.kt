/*
 * Starts OAuth authorization and reports codes to registered callbacks.
 */
package com.ixvora.core.wechat

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface OAuthClient : Disposable, ListenerRegistry<OAuthCallback> {
    fun startAuth()
}
