/*
 * Receives a ranking row; the default does nothing, so implementers may skip it.
 */
package com.alvaza.answer.core.ranking

import com.alvaza.answer.bean.IntegralRankingBean

interface IntegralRankingView {
    fun showRanking(info: IntegralRankingBean) {}
}
