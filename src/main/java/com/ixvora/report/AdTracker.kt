/*
 * Two methods, each passing an action name with no payload to the companion's JsonStorage save.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage

/** Red envelope dialogs, logged under "red_envelope". */
class AdTracker {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "red_envelope"

        fun trackDialogClose() = save("close", null)
        fun trackRedEnvelopeShow() = save("show", null)
    }
}
