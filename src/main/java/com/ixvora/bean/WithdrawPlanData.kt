/*
 * Holds an optional list of WithdrawPlan entries plus optional notes text.
 */
package com.ixvora.bean

data class WithdrawPlanData(
	val lists: List<WithdrawPlan>?,
	val notes: String?
)
