/*
 * Each method sends one fixed action name to the companion's JsonStorage save. Only
 * reportPageSelected adds a payload, the page position.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Task tab, money tab answers and streak events, logged under "task". */
class TaskReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "task"

        fun reportTaskShow() = save("show", null)
        fun reportTaskClick() = save("click", null)
        fun reportGoMoneyTab() = save("go_money_tab", null)
        fun reportBack() = save("back", null)
        fun reportAnswerClick() = save("answer_click", null)
        /**
         * The action names of reportClose and reportContinue carry an addition_ prefix that the
         * method names lack.
         */
        fun reportClose() = save("addition_close", null)
        fun reportContinue() = save("addition_continue", null)
        fun reportDouble() = save("double", null)
        fun reportRevive() = save("revive", null)
        fun reportMoneyTab() = save("money_tab", null)
        /**
         * A position of 2 is saved as {"position":2}.
         */
        fun reportPageSelected(position: Int) = save("page_selected", JSONObject().put("position", position))
        fun reportRedPackAnswer() = save("redpack_answer", null)
        /**
         * Right and wrong answers are two separate actions rather than one action with a result
         * field.
         */
        fun reportAnswerRight() = save("answer_right", null)
        fun reportAnswerWrong() = save("answer_wrong", null)
        fun reportCashOutClick() = save("cashout_click", null)
        /**
         * The barrage switch likewise saves on and off as separate actions.
         */
        fun reportBarrageOn() = save("barrage_on", null)
        fun reportBarrageOff() = save("barrage_off", null)
        fun reportAdditionClick() = save("addition_click", null)
        fun reportLotteryClick() = save("lottery_click", null)
        fun reportDailyClick() = save("daily_click", null)
    }
}
