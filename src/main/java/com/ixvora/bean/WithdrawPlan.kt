/*
 * Holds withdrawal-plan fields; only cashout_valid_time is a var, so it is the only one that can
 * change after construction.
 */
package com.ixvora.bean

data class WithdrawPlan(
    val cashout_config_id: Int,
    var cashout_valid_time: Long,
    val detail: WithdrawPlanDetail?,
    val money: Float,
    val status: Int,
    val tag: String?,
    val type: Int,
    val small_amount: Int
)
