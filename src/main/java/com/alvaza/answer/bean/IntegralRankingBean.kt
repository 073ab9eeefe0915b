/*
 * A user's row in the score ranking; only the score is mutable.
 */
package com.alvaza.answer.bean

data class IntegralRankingBean(
    var user_score: Int,
    val user_ranking: String?,
    val user_name: String?,
    val user_avatar: String?,
    val user_reward: String?
)
