/*
 * Money tab methods pass an action name to the companion's JsonStorage save. A money or progress
 * payload is added where the method takes one.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Money tab and answer-lottery events, logged under "money". */
class MoneyReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "money"

        fun reportMoneyShow() = save("show", null)
        fun reportMoneyOther() = save("show_other", null)
        fun reportMoneyClick() = save("click", null)
        fun reportMoneyFull(money: Float) = save("full", JSONObject().put("money", money.toDouble()))
        fun reportMoneyPartial(money: Float) = save("partial", JSONObject().put("money", money.toDouble()))
        fun reportMoneyAward(money: Float) = save("award", JSONObject().put("money", money.toDouble()))
        fun reportMoneyDone() = save("done", null)
        /**
         * This uses the same action name as ActionReporter's reportGoWithdraw, and only the store
         * key tells them apart.
         */
        fun reportGoWithdraw() = save("go_withdraw", null)
        fun reportLotteryEntry() = save("lottery_entry", null)
        fun reportLotteryProgress(progress: Int) = save("lottery_progress", JSONObject().put("progress", progress))
    }
}
