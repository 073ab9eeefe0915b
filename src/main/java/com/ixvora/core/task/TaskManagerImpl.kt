/*
 * Loads the task list from the server, claims task rewards, and keeps local records of completed
 * and clicked tasks, reporting results to registered TaskCallback listeners. loadTasks fills
 * taskList and cashoutProgress, which notifyPendingReward reads later, so no pending reward is
 * reported until a load succeeds. Completed and clicked task IDs are stored in MMKV as
 * comma-terminated strings that only grow. Replies are parsed with Gson; an empty body or a parse
 * error becomes null and is passed to ApiHelper.handleResult as null.
 */
package com.ixvora.core.task

import android.text.TextUtils
import cm.lib.core.im.BaseManager
import cm.lib.utils.MmkvUtils
import cm.logic.utils.StorageKeyUtils
import com.ixvora.adapter.WithdrawListConstants
import com.ixvora.bean.CashoutProgress
import com.ixvora.bean.TaskBean
import com.ixvora.bean.TaskListBean
import com.ixvora.bean.TaskRewardBean
import com.ixvora.core.ApiConfig
import com.ixvora.core.TaskFactory
import com.ixvora.core.config.AppConfig
import com.ixvora.core.config.ConfigContract
import com.ixvora.core.video.VideoPresenter
import com.ixvora.report.EventTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class TaskManagerImpl : BaseManager<TaskCallback>(), TaskManager {
    /**
     * Replaced by each successful loadTasks and null before the first one.
     */
    override var cashoutProgress: CashoutProgress? = null
        private set
    private var taskList: List<TaskListBean> = ArrayList()
    private fun dispatch(block: (TaskCallback) -> Unit) = notifyListeners { block(it) }
    private fun notify(block: (TaskCallback) -> Unit) = notifyListeners { block(it) }

    override fun loadTasks() {
        val config = TaskFactory.sInstance.createInstance(AppConfig::class.java)
        val cashOut = config.cashOut

        RequestUtils.requestData(
            ApiConfig.instance.buildUrl("/api/v1/video_brush/task_list"),
            para = mapOf("cash_out" to cashOut)
        ) { response ->
            val baseBean: BaseBean<TaskBean>? = try {
                val json = ApiHelper.responseToString(response)
                // An empty body skips Gson and gives null, just as a parse failure does.
                if (json.isEmpty()) null
                else Gson().fromJson(json, object : TypeToken<BaseBean<TaskBean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            ApiHelper.handleResult(baseBean) {
                // If data is null, taskList keeps its old value and no listener is told.
                baseBean?.data?.let { data ->
                    cashoutProgress = data.cashout_progress
                    taskList = data.tasks ?: ArrayList()
                    // Each task's progress is capped at its goal: 7 correct answers against a goal
                    // of 5 stores 5, and 3 correct answers store 3.
                    taskList.forEach { task ->
                        task.daily_correct_answer_num = if (data.daily_correct_answer_num > task.goal_num) {
                            task.goal_num
                        } else {
                            data.daily_correct_answer_num
                        }

                        // Only claimable tasks go on to the completion log.
                        if (task.task_status != WithdrawListConstants.claimable) {
                            return@forEach
                        }

                        // The stored record makes the completion event fire once per task ID
                        // across all loads; a null ID is treated as 0.
                        if (!hasReceivedTask(task.id ?: 0)) {
                            EventTracker.logTaskComplete(task.goal_num.toString())
                            recordReceivedTask(task.id ?: 0)
                        }
                    }
                    dispatch { it.onTasksLoaded(taskList) }
                }
            }
        }
    }

    override fun receiveAward(taskId: Int) {
        val params = mutableMapOf<String, String>()
        val config = TaskFactory.sInstance.createInstance(AppConfig::class.java)
        // plan_id comes from AppConfig.cash, and source_id ties the award to this task.
        params["plan_id"] = config.cash.toString()
        params["type"] = "6"
        params["subtype"] = "1"
        params["source_id"] = taskId.toString()

        RequestUtils.requestData(
            ApiConfig.instance.buildUrl("/api/v1/video_brush/receive_award"),
            para = params
        ) { response ->
            val baseBean: BaseBean<TaskRewardBean>? = try {
                val json = ApiHelper.responseToString(response)
                if (json.isEmpty()) null
                else Gson().fromJson(json, object : TypeToken<BaseBean<TaskRewardBean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            ApiHelper.handleResult(baseBean, showErrorMsg = baseBean?.msg ?: "") {
                // A missing money value is reported as 0.
                notify { it.onMoneyUpdated(baseBean?.data?.money ?: 0f) }
                // the main screen's pending-reward tip follows the reloaded config
                TaskFactory.sInstance.createInstance(ConfigContract::class.java).loadConfig()
            }
        }
    }

    /**
     * Append a task ID to the stored record list
     */
    private fun recordReceivedTask(id: Int) {
        // Appending "id," keeps the stored value comma-terminated, for example "3,12,".
        var idStr = MmkvUtils.getString("record_task_id", "")
        idStr += "$id,"
        MmkvUtils.putString("record_task_id", idStr)
    }

    /**
     * Check whether a task ID is in the stored record list
     */
    private fun hasReceivedTask(id: Int): Boolean {
        val ids = MmkvUtils.getString("record_task_id", "")
        if (TextUtils.isEmpty(ids)) return false
        // Splitting compares whole tokens: "3,12," becomes [3, 12, ""], so ID 1 does not match 12.
        return ids.split(",").contains(id.toString())
    }

    override fun recordClick(taskId: Int) {
        // Clicks are kept under their own key, separate from record_task_id, and a repeated click
        // appends the ID again.
        val key = StorageKeyUtils.keyPrefix(0, 0, 0) + "record_click_id"
        var idStr = MmkvUtils.getString(key, "")
        idStr += "$taskId,"
        MmkvUtils.putString(key, idStr)
    }

    override fun isClicked(taskId: Int): Boolean {
        val key = StorageKeyUtils.keyPrefix(0, 0, 0) + "record_click_id"
        val ids = MmkvUtils.getString(key, "")
        if (TextUtils.isEmpty(ids)) return false
        return ids.split(",").contains(taskId.toString())
    }

    override fun notifyPendingReward() {
        var pendingReward = 0f
        val videoPresenter = TaskFactory.sInstance.createInstance(VideoPresenter::class.java)
        // timeLeft is compared against each task's goal_num as the day's count.
        val dailyCorrectNum = videoPresenter.timeLeft

        // Adds up max_reward for every unclaimed task whose goal has been reached; a null or
        // non-numeric max_reward adds 0.
        taskList.forEach { task ->
            if (task.task_status != WithdrawListConstants.claimed &&
                dailyCorrectNum >= task.goal_num
            ) {
                pendingReward += task.max_reward?.toFloatOrNull() ?: 0f
            }
        }

        // Listeners hear nothing when the sum is 0. toInt truncates, so 1.5 + 0.8 = 2.3 sends 2,
        // and 0.5 sends 0.
        if (pendingReward > 0) {
            notify { it.onPendingRewardChanged(pendingReward.toInt()) }
        }
    }
}
