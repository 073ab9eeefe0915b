/*
 * The four reward-dialog methods share the goal payload builder, so each save carries the task's
 * integer goal: goal 5 gives {"goal":5}.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Task reward dialog, logged under "reward" with the task's goal. */
class RewardReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "reward"

        /**
         * Builds a fresh object on each call, so no payload is shared between saves.
         */
        private fun goal(goal: Int) = JSONObject().put("goal", goal)
        fun reportReward(goal: Int) = save("show", goal(goal))
        fun reportClose(goal: Int) = save("close", goal(goal))
        fun reportGiveUp(goal: Int) = save("give_up", goal(goal))
        fun reportAction(goal: Int) = save("action", goal(goal))
    }
}
