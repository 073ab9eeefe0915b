/*
 * The companion extends JsonStorage, and each method calls save with an action name. reportFrom
 * adds the from string as a payload.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Cash tab entries, logged under "cash". */
class CashReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "cash"

        fun reportFrom(from: String) = save("from", JSONObject().put("from", from))
        fun reportClick() = save("click", null)
        fun reportCashClick() = save("cash_click", null)
    }
}
