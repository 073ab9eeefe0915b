/*
 * Three task-progress methods share one payload builder, so each saves its action with a goal
 * string.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Task progress events, logged under "task_event" with the task's goal. */
class EventTracker {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "task_event"

        /**
         * A goal of "a" becomes {"goal":"a"}. Here the goal is a String, unlike RewardReporter's
         * Int.
         */
        private fun goal(goal: String) = JSONObject().put("goal", goal)
        fun trackTaskGo(goal: String) = save("go", goal(goal))
        fun trackTaskReward(goal: String) = save("reward", goal(goal))
        fun logTaskComplete(goal: String) = save("complete", goal(goal))
    }
}
