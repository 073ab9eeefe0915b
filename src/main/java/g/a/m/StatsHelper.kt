package g.a.m

import cm.lib.utils.LogUtils
import org.json.JSONObject

/**
 * Task dialog events, logged through LogUtils: the task's coin subtype, and for a click the
 * action (0 close, 1 go, 2 next).
 */
class StatsHelper {
    companion object {
        val instance = StatsHelper()
    }

    fun trackTaskShow(subtype: Int) {
        LogUtils.log("task_alert", "show", JSONObject().put("subtype", subtype))
    }

    fun trackTaskAction(subtype: Int, action: Int) {
        LogUtils.log("task_alert", "click", JSONObject().put("subtype", subtype).put("action", action))
    }
}
