/*
 * Holds red-package type, max money, first-answer flag and optional cashout progress.
 */
package com.ixvora.bean

data class AnswerRedPackInfo(
    val type: Int,
    val max_money: Float,
    val is_first_answer_redpackage: Int,
    val cashout_progress: CashoutProgress?
)
