/*
 * Saves a finish event with its read time under the "money" key. release cancels the countdown
 * task when one is set and does nothing while task is null.
 */
package com.cm.videomoney.analytics

import cm.lib.core.api.CountdownTimer
import cm.lib.utils.JsonUtils
import com.model.base.base.JsonStorage
import org.json.JSONObject

object MoneyStats : JsonStorage() {

    override fun getStoreKey(): String {
        return "money"
    }

    private var task: CountdownTimer? = null

    fun onProgress(progress: Int) {
    }

    fun reportFinish(readTime: Long) {
        val json = JSONObject()
        JsonUtils.put(json, "readtime", readTime)
        save("finish", json)
    }

    fun release() {
        task?.cancel()
    }
}
