/*
 * Contract for loading, changing and logging out the current user, with BalanceListener
 * registration and disposal inherited from the library interfaces.
 */
package com.ixvora.core.user

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.UserInfoBean

interface UserPresenter : Disposable, ListenerRegistry<BalanceListener> {
    fun loadUserInfo()
    fun addBalance(count: Float)
    fun logout(result: (Boolean) -> Unit)

    /** 用户信息 */
    val userInfo: UserInfoBean?
    val level: Int

    /** 用户余额 */
    var balance: Float
}
