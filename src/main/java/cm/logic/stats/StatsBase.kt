package cm.logic.stats

import cm.lib.utils.LogUtils
import org.json.JSONObject

/**
 * Stats reported as events under the subclass's channel.
 */
abstract class StatsBase {
    abstract fun getChannel(): String

    fun report(action: String, data: JSONObject? = null) {
        LogUtils.logEvent(getChannel(), action, data)
    }
}
