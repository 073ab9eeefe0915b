/*
 * Holds one answer option, its integer is_correct flag and mutable isAnswer.
 */
package com.ixvora.bean

data class AnswerBean(val answer_name: String?, val answer_id: String?
                      , val is_correct: Int, var isAnswer: Boolean)
