/*
 * Saves a channel click with its numeric id under the "video" storage key. @JvmStatic lets Java
 * callers call reportChannelClick directly on VideoStats.
 */
package com.cm.videomoney.analytics

import cm.lib.utils.JsonUtils
import com.model.base.base.JsonStorage
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object VideoStats : JsonStorage() {

    @JvmStatic
    fun reportChannelClick(channelId: Int) {
        val json = JSONObject()
        JsonUtils.put(json, "channel_id", channelId)
        save("channel_click", json)
    }

    override fun getStoreKey(): String {
        return "video"
    }
}
