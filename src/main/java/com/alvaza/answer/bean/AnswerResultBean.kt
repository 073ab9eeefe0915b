package com.alvaza.answer.bean

/** The server's count of a proverb challenge (proverb/answer). */
data class AnswerResultBean(
    val right_num: Int,
    val wrong_num: Int,
    val score_add: Int,
    val score: Int,
    val is_pass: Int
)
