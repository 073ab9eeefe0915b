package com.ixvora.core.money

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.WithdrawPlan

/**
 * Acts as a MoneyView listener registry and a Disposable, so owners should dispose it.
 */
interface WithdrawView : Disposable, ListenerRegistry<MoneyView> {
    fun getPlans(): List<WithdrawPlan>

    fun selectPlan(index: Int, notifyUpdate: Boolean)

    fun getTipText(): CharSequence?

    fun showWithdrawPlan(plan: WithdrawPlan)

    fun refresh()
}
