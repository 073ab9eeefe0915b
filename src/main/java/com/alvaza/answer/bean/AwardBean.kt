/*
 * A ranking place and the reward for it, both as text.
 */
package com.alvaza.answer.bean

data class AwardBean(val ranking: String?, val reward: String?)
