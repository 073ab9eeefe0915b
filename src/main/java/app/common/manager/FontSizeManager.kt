package app.common.manager

import cm.lib.utils.EventBus
import cm.lib.utils.LogUtils
import cm.lib.utils.MmkvUtils
import com.cm.videomoney.utils.FontLevel

/**
 * The font size the user picks: kept under "font_level" (read by FontSizeUtils), and announced
 * with "event_change_font_size" so open screens rescale their text.
 */
object FontSizeManager {
    fun onDialogCreate() {
        LogUtils.log("font_size", "show")
    }

    fun setFontLevel(level: FontLevel) {
        MmkvUtils.putString("font_level", level.levelName)
        LogUtils.log("font_size", level.levelName)
        EventBus.post("event_change_font_size")
    }
}
