/*
 * Callbacks a VideoPresenter can deliver to its registered views. Every method has an empty
 * default body, so an implementer overrides only the results it displays, such as questions,
 * answer results, rewards or red packs.
 */
package com.ixvora.core.video

import com.ixvora.bean.AnswerRedPackInfo
import com.ixvora.bean.AnswerResultBean
import com.ixvora.bean.AwardDrawResultBean
import com.ixvora.bean.DailyCashoutAward
import com.ixvora.bean.MainConfigBean
import com.ixvora.bean.QuestionBean

interface VideoView2 {
    fun onReset() {}
    fun showAwardDraw(mData: AwardDrawResultBean) {}
    fun showDailyCashout(mData: DailyCashoutAward) {}
    fun showMainConfig(mData: MainConfigBean) {}
    fun showReward(type: String, money: Float, balance: Float) {}
    fun showAnswerResult(
        type: String,
        autoReceive: Int,
        mData: AnswerResultBean,
    ) {
    }

    fun showQuestions(mData: List<QuestionBean>) {}
    fun showRedPack(info: AnswerRedPackInfo?) {}
}
