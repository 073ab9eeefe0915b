/*
 * Bundles seven non-null Int counters, level among them, into one immutable value.
 */
package com.ixvora.bean

data class WithdrawPlanDetail(
	val answer_count: Int,
	val curr_answer_count: Int,
	val curr_daily_answer_count: Int,
	val curr_login_count: Int,
	val daily_answer_count: Int,
	val level: Int,
	val login_count: Int
)
