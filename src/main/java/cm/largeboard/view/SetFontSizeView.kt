/*
 * Inflates its radio-button layout into itself and checks the button whose level name matches the
 * saved one. On confirm it passes the checked level to FontSizeManager.setFontLevel and then calls
 * the listener; close only calls the listener. levels maps each radio id to its FontLevel and is
 * used in both directions.
 */
package cm.largeboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import app.common.manager.FontSizeManager
import cm.largeboard.R
import com.cm.videomoney.utils.FontLevel
import com.model.base.utils.FontSizeUtils

/**
 * Offers the font levels, the current one checked; confirm stores the checked level.
 */
class SetFontSizeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface SetFontSizeListener {
        fun onConfirm()
        fun onClose()
    }

    private var listener: SetFontSizeListener? = null
    private val levels = mapOf(
        R.id.rb_font_small to FontLevel.FONT_LEVEL_SMALL,
        R.id.rb_font_mid to FontLevel.FONT_LEVEL_MID,
        R.id.rb_font_big to FontLevel.FONT_LEVEL_BIG
    )

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_set_font_size, this, true)
        val group = findViewById<RadioGroup>(R.id.rg_font_size)
        // If no level name matches, no button is checked here. If nothing is checked at confirm,
        // checkedRadioButtonId is -1, which levels has no key for, so nothing is stored and only
        // onConfirm runs.
        levels.entries.firstOrNull { it.value.levelName == FontSizeUtils.getFontLevelName() }?.let { group.check(it.key) }
        findViewById<android.view.View>(R.id.tv_font_confirm).setOnClickListener {
            levels[group.checkedRadioButtonId]?.let(FontSizeManager::setFontLevel)
            listener?.onConfirm()
        }
        findViewById<android.view.View>(R.id.iv_font_close).setOnClickListener { listener?.onClose() }
    }

    fun setListener(listener: SetFontSizeListener) {
        this.listener = listener
    }
}
