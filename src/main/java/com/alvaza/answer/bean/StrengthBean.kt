/*
 * Current strength and an optional countdown value.
 */
package com.alvaza.answer.bean

data class StrengthBean(val cur_strength: Int, val countdown: Int?)
