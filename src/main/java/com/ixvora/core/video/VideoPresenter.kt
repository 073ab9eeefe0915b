package com.ixvora.core.video

import cm.lib.core.api.Disposable as h
import cm.lib.core.api.ListenerRegistry as j
import com.ixvora.bean.AnswerCashoutAward
import com.ixvora.bean.DailyCashoutAward

/**
 * Coins, answer count and round each have a setter and a getter; time left and score are only read
 * here.
 */
interface VideoPresenter : h, j<VideoView2> {
    fun loadData()
    fun showMessage(message: String)
    fun showDialogText(title: String, text: String)
    fun showAlert(title: String, message: String, buttonText: String, closeType: Int)
    fun addCoins(count: Int)
    val cashoutAward: AnswerCashoutAward?
    fun setSubtitle(subtitle: String)
    fun setProgress(progress: Int)
    fun setCoinCount(count: Int)
    fun getCoinCount(): Int
    fun setAnswerText(text: String)
    fun setAnswerCount(count: Int)
    fun getAnswerCount(): Int
    fun reset()
    fun getRound(): Int
    fun setRound(round: Int)
    fun getTimeLeft(): Int
    fun getScore(): Int
    fun getDailyAward(): DailyCashoutAward?
}
