/*
 * One method saving the recommendation choice: true gives the payload {"on":true} under the action
 * choice.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** Personalised recommendation choice, logged under "recommend". */
class Tracker {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "recommend"

        fun setRecommendChoice(choice: Boolean) = save("choice", JSONObject().put("on", choice))
    }
}
