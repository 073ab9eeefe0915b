package com.ixvora.core.video

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.AnswerCashoutAward
import com.ixvora.bean.DailyCashoutAward

/**
 * Coins, answer count and round each have a setter and a getter; time left and score are only read
 * here.
 */
interface VideoPresenter : Disposable, ListenerRegistry<VideoView2> {
    fun loadData()
    fun showMessage(message: String)
    fun showDialogText(title: String, text: String)
    fun showAlert(title: String, message: String, buttonText: String, closeType: Int)
    fun addCoins(count: Int)
    val cashoutAward: AnswerCashoutAward?
    fun setSubtitle(subtitle: String)
    fun setProgress(progress: Int)
    fun setCoinCount(count: Int)
    val coinCount: Int
    fun setAnswerText(text: String)
    fun setAnswerCount(count: Int)
    val answerCount: Int
    fun reset()
    var round: Int
    val timeLeft: Int
    val score: Int
    val dailyAward: DailyCashoutAward?
}
