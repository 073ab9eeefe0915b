/*
 * Six settings-screen methods, each passing a fixed action name and no payload to the companion's
 * JsonStorage save.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage

/** Settings screen events, logged under "set". */
class EventReporter {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "set"

        fun reportSettingOpen() = save("open", null)
        /**
         * The logout click is saved under the action name account.
         */
        fun reportLogoutClick() = save("account", null)
        fun reportHelpClick() = save("help", null)
        fun reportPolicyClick() = save("policy", null)
        fun reportAgreementClick() = save("agreement", null)
        fun reportAboutClick() = save("about", null)
    }
}
