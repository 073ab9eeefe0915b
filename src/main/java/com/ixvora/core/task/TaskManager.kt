/*
 * Contract for loading tasks, claiming rewards, recording task clicks and reporting pending
 * rewards to TaskCallback listeners registered through ListenerRegistry.
 */
package com.ixvora.core.task

import androidx.lifecycle.LifecycleOwner
import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.ixvora.bean.CashoutProgress

interface TaskManager : Disposable, ListenerRegistry<TaskCallback> {
    fun loadTasks()

    /** Registers [callback] while [owner] lives, then loads the tasks for it. */
    fun loadTasks(owner: LifecycleOwner, callback: TaskCallback) {
        addListener(owner, callback)
        loadTasks()
    }
    fun receiveAward(taskId: Int)
    fun recordClick(taskId: Int)
    fun notifyPendingReward()
    fun isClicked(taskId: Int): Boolean
    val cashoutProgress: CashoutProgress?
}
