/*
 * Bind outcome callbacks; empty defaults let listeners override only what they need.
 */
package com.ixvora.core.bind

interface BindListener {
    fun onBindSuccess(type: Int) {}
    fun onBindFailure(type: Int) {}
    fun onUnbindSuccess(type: Int) {}
}
