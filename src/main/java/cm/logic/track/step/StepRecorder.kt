package cm.logic.track.step

import cm.lib.core.api.CoreService
import cm.lib.utils.LogUtils
import cm.lib.utils.MmkvUtils
import org.json.JSONObject

/**
 * Records how far the start went (the splash screen's steps), for the start funnel log.
 */
interface StepRecorder : CoreService {
    fun recordStep(step: Int)

    class Impl : StepRecorder {
        override fun recordStep(step: Int) {
            MmkvUtils.putInt("cmlogic_start_step", step)
            LogUtils.logEvent("start_step", JSONObject().put("step", step))
        }
    }
}
