/*
 * Scales TextView sizes by a font level saved under "font_level", defaulting to the small level.
 * getFontScale matches the saved name against FontLevel.levelName and uses that levelValue as a
 * multiplier on pixel sizes. isZoomedTextEnabled separately reads a string resource looked up by
 * name at runtime.
 */
package com.model.base.utils

import android.util.TypedValue
import android.widget.TextView
import cm.lib.AppHolder
import cm.lib.utils.MmkvUtils
import com.cm.videomoney.utils.FontLevel
import java.util.Locale

object FontSizeUtils {

    /**
     * 读取字符串资源 is_show_zoomed_text
     * 仅当其值为 "false" 时返回 false，否则返回 true
     */
    fun isZoomedTextEnabled(): Boolean {
        // Stays true when there is no context, no such resource, or any exception.
        var format = true;
        try {
            val context = AppHolder.getContext()
            context?.let {
                val identifier: Int = it.resources.getIdentifier(
                    "is_show_zoomed_text",
                    "string", it.packageName
                )
                // getIdentifier returns 0 when the resource does not exist.
                if (identifier > 0) {
                    val is_show_zoomed_text: String = it.resources.getString(identifier)
                    format = "false" != is_show_zoomed_text.lowercase(Locale.getDefault())
                }
            }
        } catch (e: Exception) {
        }
        return format
    }

    @JvmStatic
    fun getFontLevelName(): String? {
        val size = MmkvUtils.getString("font_level", FontLevel.FONT_LEVEL_SMALL.levelName)
        return size;
    }

    @JvmStatic
    fun setTextSizeRes(view: TextView, res: Int) {
        // getDimension already returns pixels, so PX units keep the density from being applied
        // twice.
        val size = AppHolder.getContext().resources.getDimension(res) * getFontScale()
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    @JvmStatic
    fun setTextSize(view: TextView, size: Float) {
        // size must already be in pixels; only the font scale is applied here.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * getFontScale())
    }

    fun getFontScale(): Float {
        // The saved name must match some levelName; otherwise indexing the empty filtered list
        // throws IndexOutOfBoundsException. MMKV is re-read on every call.
        return FontLevel.values().filter { it.levelName == getFontLevelName() }[0].levelValue
    }
}

/** The dimension res, scaled by the chosen font size, as this view's text size. */
fun TextView.setTextSizeRes(res: Int) = FontSizeUtils.setTextSizeRes(this, res)
