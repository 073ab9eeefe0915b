/*
 * Sends shumeng events through StatsBase.report on the "shumeng" channel; end and request_complete
 * carry a JSONObject, while start and request_id send only the event name.
 */
package cm.logic.stats

import cm.lib.utils.JsonUtils
import org.json.JSONObject

object ShumengStats : StatsBase() {
    override fun getChannel(): String = "shumeng"

    fun reportEnd(success: Boolean, times: Int, id: String) {
        val data = JSONObject()
        // Success is sent as 1 and failure as 0.
        JsonUtils.put(data, "result", if (success) 1 else 0)
        JsonUtils.put(data, "times", times)
        JsonUtils.put(data, "shumeng_id", id)
        report("end", data)
    }

    fun reportStart() {
        report("start")
    }

    fun reportRequestId() {
        report("request_id")
    }

    fun reportRequestComplete(id: String) {
        val data = JSONObject()
        JsonUtils.put(data, "shumeng_id", id)
        report("request_complete", data)
    }

}
