/*
 * Takes ranking views as listeners, can be disposed and accepts a new user score.
 */
package com.alvaza.answer.core.ranking

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface IntegralRankingContract : Disposable, ListenerRegistry<IntegralRankingView> {
    fun updateUserScore(score: Int)
}
