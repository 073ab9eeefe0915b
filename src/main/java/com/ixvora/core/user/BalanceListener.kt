/*
 * Callback for balance changes; UserInfoPresenter only ever passes true.
 */
package com.ixvora.core.user

interface BalanceListener {
    fun onBalanceUpdated(isSuccess: Boolean)
}
