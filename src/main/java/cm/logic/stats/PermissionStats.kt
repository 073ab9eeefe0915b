/*
 * Logs a permission event whose action, imei and source are packed into a JSONObject through
 * JsonUtils.
 */
package cm.logic.stats

import cm.lib.utils.JsonUtils
import cm.lib.utils.LogUtils
import org.json.JSONObject

fun reportPermission(action: String, imei: String?, source: String) {
    val data = JSONObject()
    JsonUtils.put(data, "action", action)
    JsonUtils.put(data, "imei", imei)
    JsonUtils.put(data, "source", source)

    LogUtils.logEvent("permission", "imei", data)
}
