/*
 * Saves the main screen's show source as a "show" entry under the "main" key, while reportShow
 * passes that same "show" key to remove.
 */
package com.cm.videomoney.analytics

import cm.lib.utils.JsonUtils
import com.model.base.base.JsonStorage
import org.json.JSONObject

object MainStats : JsonStorage() {
    override fun getStoreKey(): String {
        return "main"
    }

    fun reportShow() {
        remove("show")
    }

    fun reportShowSource(source: String) {
        val json = JSONObject()
        JsonUtils.put(json, "source", source)
        save("show", json)
    }

}
