/*
 * Sign-in dialog methods each pass an action name to the companion's JsonStorage save. Only
 * reportLogin carries a payload, the source that opened the dialog.
 */
package com.ixvora.report

import com.model.base.base.JsonStorage
import org.json.JSONObject

/** WeChat sign-in dialog events, logged under "wx_login". */
class ToastHelper {
    companion object : JsonStorage() {
        val instance get() = this

        override fun getStoreKey(): String = "wx_login"

        fun reportLogin(from: String) = save("show", JSONObject().put("from", from))
        fun reportLoginClick() = save("click", null)
        fun reportDismiss() = save("dismiss", null)
        fun reportBindSuccess() = save("bind_success", null)
    }
}
