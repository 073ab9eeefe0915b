package com.ixvora.core.task

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.CashoutProgress

interface TaskManager : Disposable, ListenerRegistry<TaskCallback> {
    fun loadTasks()
    fun receiveAward(taskId: Int)
    fun recordClick(taskId: Int)
    fun notifyPendingReward()
    fun isClicked(taskId: Int): Boolean
    val cashoutProgress: CashoutProgress?
}
