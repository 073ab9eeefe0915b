/*
 * Holds an Int status and an optional serial_number string together.
 */
package com.ixvora.bean

data class WithdrawResult(
	val status: Int,
	val serial_number: String?
)
