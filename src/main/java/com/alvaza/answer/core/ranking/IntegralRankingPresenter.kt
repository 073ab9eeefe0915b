/*
 * Holds a ranking entry for the current user. After each score update, it pushes that entry to the
 * registered IntegralRankingView listeners.
 */
package com.alvaza.answer.core.ranking

import cm.lib.core.im.BaseManager
import com.alvaza.answer.bean.AwardBean
import com.alvaza.answer.bean.IntegralRankingBean

class IntegralRankingPresenter : BaseManager<IntegralRankingView>(), IntegralRankingContract {
    private var rankingInfo: IntegralRankingBean? = null
    private val awardList: MutableList<AwardBean> = ArrayList()
    private var rankingList: MutableList<IntegralRankingBean> = ArrayList()


    override fun updateUserScore(score: Int) {
        // While rankingInfo is null, the new score is dropped; pushRanking still notifies, but no
        // view receives showRanking.
        if (rankingInfo != null) {
            rankingInfo!!.user_score = score
        }
        pushRanking()
    }

    private fun pushRanking() {
        notifyListeners { manager: IntegralRankingView ->
            val info = rankingInfo
            if (info != null) {
                manager.showRanking(info)
            }
        }

    }

}
