/*
 * Methods pass cash tab actions to the companion's JsonStorage save, with money, code and message
 * payloads for withdraw results.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Cash tab actions, logged under "withdraw". */
class WithdrawReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "withdraw"

        fun reportShow() = save("show", null)
        fun reportActionClick() = save("action_click", null)
        fun reportRecordClick() = save("record_click", null)
        fun reportSettingClick() = save("setting_click", null)
        fun reportGoWithdrawClick() = save("go_withdraw_click", null)
        fun reportAnswerClick() = save("answer_click", null)
        fun reportWithdraw(money: Float) = save("withdraw", JSONObject().put("money", money.toDouble()))
        /**
         * Here money is a String and is stored as given, while reportWithdraw converts its Float
         * to a double.
         */
        fun reportFail(money: String) = save("fail", JSONObject().put("money", money))
        fun reportError(code: Int, msg: String) = save("error", JSONObject().put("code", code).put("msg", msg))
    }
}
