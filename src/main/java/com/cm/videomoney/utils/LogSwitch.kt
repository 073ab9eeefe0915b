package com.cm.videomoney.utils

import android.view.View
import cm.lib.utils.SpUtils
import cm.logic.utils.AppConfig
import com.cm.videomoney.R

/**
 * The hidden switch of the local log: five taps, each within a second of the last, turn it on or
 * off.
 */
class LogSwitch {
    private var taps = 0
    private var lastTap = 0L

    fun toggle(view: View) {
        val now = System.currentTimeMillis()
        taps = if (now - lastTap <= 1000) taps + 1 else 1
        lastTap = now
        if (taps < 5) return
        taps = 0
        val on = !SpUtils.getBoolean("local_log_on", false)
        AppConfig.setLocalLogEnabled(view.context, on)
        UiUtils.showToast(view.context.getString(if (on) R.string.local_log_on else R.string.local_log_off))
    }
}
