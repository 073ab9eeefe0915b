/*
 * Two methods pass withdraw outcomes to save with a JSON payload.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Withdraw submit results, logged under "cashout". */
class ErrorReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "cashout"

        fun report(code: Int, msg: String) = save("error", JSONObject().put("code", code).put("msg", msg))
        fun recordMoney(money: Float) = save("success", JSONObject().put("money", money.toDouble()))
    }
}
