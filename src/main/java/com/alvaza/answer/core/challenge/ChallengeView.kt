package com.alvaza.answer.core.challenge

import com.alvaza.answer.bean.AnswerResultBean
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.TotalGameInfoBean

/**
 * 接口对应的View回调列表
 *
 */
interface ChallengeView {

    /**
     * 开始答题
     */
    fun showDailyAnswers(mDayAnswerListBean: DayAnswerListBean) {}

    /**
     * 答题结束
     */
    fun showAnswerResult(answerResult: AnswerResultBean) {}

    /**
     * 游戏信息
     */
    fun showGameInfo(totalGameInfoBean: TotalGameInfoBean) {}

    /**
     * 获取每日题目失败
     */
    fun showLoadFailure() {}

    /**
     * Every callback defaults to doing nothing; showToast reports a failed give-up.
     */
    fun showToast(message: String?) {}

    fun onGiveUp() {}

    fun showError(message: String?) {}

    /**
     * Gets the code of a failed submission, or the HTTP result's code when none was parsed.
     */
    fun showErrorCode(message: String?, code: Int) {}
}
