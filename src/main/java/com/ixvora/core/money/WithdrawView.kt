/*
 * Contract for a withdraw source that loads plans and paged records, submits a withdraw for a
 * plan, and holds MoneyView listeners.
 */
package com.ixvora.core.money

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.WithdrawPlan

interface WithdrawView : Disposable, ListenerRegistry<MoneyView> {
    fun getPlans(): List<WithdrawPlan>

    fun loadRecords(page: Int, isRefresh: Boolean)

    fun getTipText(): CharSequence?

    fun submitWithdraw(plan: WithdrawPlan)

    fun loadPlans()
}
