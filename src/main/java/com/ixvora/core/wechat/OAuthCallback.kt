/*
 * Receives the authorization code an OAuth client obtains.
 */
package com.ixvora.core.wechat

interface OAuthCallback {
    fun onAuthCode(authCode: String)
}
