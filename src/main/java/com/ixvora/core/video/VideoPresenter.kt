/*
 * Contract for the video-answer screen's logic. It covers loading data and paged questions,
 * submitting and reviving answers, and receiving and drawing awards. It also tracks coins, answer
 * count, round, time left and score, with VideoView2 instances registered as listeners.
 */
package com.ixvora.core.video

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.AnswerCashoutAward
import com.ixvora.bean.DailyCashoutAward

interface VideoPresenter : Disposable, ListenerRegistry<VideoView2> {
    fun loadData()
    fun reviveAnswer(videoId: String)
    fun receiveAward(type: String, sourceId: String)
    fun submitAnswer(type: String, videoId: String, answerId: String, autoReceive: Int)
    fun loadQuestions(page: Int)
    val cashoutAward: AnswerCashoutAward?
    fun drawAward(type: String)
    fun setProgress(progress: Int)
    fun setCoinCount(count: Int)
    val coinCount: Int
    fun loadAnswerRedPack(videoId: String)
    fun setAnswerCount(count: Int)
    val answerCount: Int
    fun loadDailyCashoutAward()
    var round: Int
    val timeLeft: Int
    val score: Int
    val dailyAward: DailyCashoutAward?
}
