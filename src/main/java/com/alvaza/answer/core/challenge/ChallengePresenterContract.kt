package com.alvaza.answer.core.challenge

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.alvaza.answer.bean.AnswerBean

/**
 * 挑战页面接口，通讯协议
 *
 */
interface ChallengePresenterContract : Disposable, ListenerRegistry<ChallengeView> {
    /**
     * 加载谚语挑战数据
     */
    fun loadProverbData()

    /**
     * 提交答案
     */
    fun submitAnswers(answers: List<AnswerBean>, isTask: Int)

    /**
     * 放弃挑战
     */
    fun giveUp(isTask: Int)

    /**
     * 加载每日题目
     */
    fun loadDailyQuestions()
}
