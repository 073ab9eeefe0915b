/*
 * Records app lifecycle events as JSON entries under the "app_activity" storage key. Close and
 * hide events also store the current time in MMKV. Start and show events then report backtime as
 * the milliseconds since that stored time. If no time has been stored yet, the getters default to
 * now, so backtime comes out near 0. For example, a hide at 10,000 ms followed by a show at 13,500
 * ms gives a backtime of 3,500.
 */
package com.cm.videomoney.analytics

import cm.lib.utils.JsonUtils
import cm.lib.utils.MmkvUtils
import com.cm.videomoney.main.MainActivity
import com.model.base.base.JsonStorage
import org.json.JSONObject

/**
 * 记录Activity生命周期相关事件
 */
object AppActivityStats : JsonStorage() {

    /**
     * Hide and show events from MainActivity report this value instead of the activity's class
     * name, so callers must set it before those calls.
     */
    var lastFrom: String = "" //from为MainActivity的类名时, 以此值代替上报

    override fun getStoreKey(): String {
        return "app_activity"
    }

    fun recordExitTime() {
        MmkvUtils.putLong("exit_time", System.currentTimeMillis())
    }

    fun getExitTime(): Long {
        return MmkvUtils.getLong("exit_time", System.currentTimeMillis())
    }

    fun reportClose(from: String) {
        val json = JSONObject()
        JsonUtils.put(json, "from", from)
        save("close", json)
        // Runs after save, so reportStart measures backtime from this close.
        recordExitTime()
    }

    fun reportStart() {
        val json = JSONObject()
        JsonUtils.put(json, "backtime", System.currentTimeMillis() - getExitTime())
        save("start", json)
    }


    fun reportHide(from: String) {
        val from = if (from == MainActivity::class.java.name) lastFrom else from
        val json = JSONObject()
        JsonUtils.put(json, "from", from)
        save("hide", json)
        recordHideTime()
    }

    fun recordHideTime() {
        MmkvUtils.putLong("hide_time", System.currentTimeMillis())
    }

    fun getHideTime(): Long {
        return MmkvUtils.getLong("hide_time", System.currentTimeMillis())
    }

    fun reportShow(from: String) {
        val from = if (from == MainActivity::class.java.name) lastFrom else from
        val json = JSONObject()
        JsonUtils.put(json, "from", from)
        JsonUtils.put(json, "backtime", System.currentTimeMillis() - getHideTime())
        save("show", json)
    }

    fun reportStop() {
        // Unlike the other events, this passes the "stop" key to remove instead of saving an
        // entry.
        remove("stop")
    }
}
