/*
 * Each method passes an action name and an optional JSONObject payload to the save of the
 * JsonStorage companion, whose store key comes from getStoreKey.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Daily withdraw list and its lottery, logged under "daily". */
class ActionReporter {
    companion object : JsonStorage() {
        /**
         * Returns the companion itself, so callers can write ActionReporter.instance.report().
         */
        val instance get() = this

        override fun getStoreKey(): String = "daily"

        fun report() = save("show_list", null)
        /**
         * JSONObject.put returns the same object, so the payload is built in one expression: a
         * goal of 3 gives {"goal":3}.
         */
        fun reportWithdraw(goal: Int) = save("withdraw", JSONObject().put("goal", goal))
        fun reportTask(goal: Int) = save("task", JSONObject().put("goal", goal))
        fun reportActionShow() = save("show", null)
        fun reportActionClick() = save("click", null)
        fun reportActionResult() = save("result", null)
        fun reportGoWithdraw() = save("go_withdraw", null)
        fun reportDailyEntry() = save("entry", null)
        fun reportDailyProgress(progress: Int) = save("progress", JSONObject().put("progress", progress))
    }
}
