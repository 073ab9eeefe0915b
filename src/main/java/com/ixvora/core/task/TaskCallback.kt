/*
 * Callbacks that a task listener may override; each one does nothing by default.
 */
package com.ixvora.core.task

import com.ixvora.bean.TaskListBean

interface TaskCallback {
    fun onMoneyUpdated(money: Float) {}
    fun onPendingRewardChanged(pendingReward: Int) {}
    fun onTasksLoaded(mData: List<TaskListBean>) {}
}
