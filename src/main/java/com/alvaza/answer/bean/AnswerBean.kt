package com.alvaza.answer.bean

/** One chosen answer of a proverb challenge, sent back as JSON (proverb/answer). */
data class AnswerBean(val answer_id: String?, val answer_name: String?)
