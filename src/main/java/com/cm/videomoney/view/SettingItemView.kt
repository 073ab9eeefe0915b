/*
 * Builds one settings row from view_setting_item and styled attributes: a title, a description, an
 * optional icon, an arrow, a divider and a switch whose on/off state is the selected flag of
 * rb_switch. A click on rl_item flips that switch when the row was declared with one, then reports
 * to onClickListener and onSwitchClick in that order; a long click reports to onLongClickListener.
 */
package com.cm.videomoney.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cm.videomoney.R
import com.cm.videomoney.utils.ViewVisibilityUtils

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Exposed so callers can change the description text or the switch state after inflation.
     */
    var tvDescribe: TextView? = null
    var ivSwitch: ImageView? = null

    var onSwitchClick: ((Boolean) -> Unit)? = null
    var onClickListener: (() -> Unit)? = null
    var onLongClickListener: (() -> Unit)? = null

    init {
        val flInflate = FrameLayout.inflate(context, R.layout.view_setting_item, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        // Attributes are read by position in the SettingItemView styleable; index 2 defaults to
        // true, so the enter arrow shows unless it is turned off.
        val hasEnter = typedArray.getBoolean(2, true)
        val showLine = typedArray.getBoolean(3, false)
        val hasSwitch = typedArray.getBoolean(4,false)
        val title = typedArray.getString(5)
        val describe = typedArray.getString(0)
        val icon = typedArray.getDrawable(1)

        flInflate.findViewById<ImageView>(R.id.iv_enter).setVisibility(if (hasEnter){ View.VISIBLE } else { View.GONE })
        flInflate.findViewById<ImageView>(R.id.iv_line).setVisibility(if (showLine){ View.VISIBLE } else { View.GONE })
        flInflate.findViewById<TextView>(R.id.tv_title).text = title
        tvDescribe = flInflate.findViewById<TextView>(R.id.tv_describe)
        tvDescribe?.text = describe
        val tvIcon = flInflate.findViewById<ImageView>(R.id.iv_icon)
        if (icon != null) {//获取不到置为Gone，如果设置None就空着
            tvIcon.visibility = View.VISIBLE
            tvIcon.background = icon
        } else {
            tvIcon.visibility = View.GONE
        }
        ivSwitch = flInflate.findViewById(R.id.rb_switch)
        if (ivSwitch != null) {
            // The same flag that enables toggling also sets the starting state, so a row declared
            // with a switch starts selected.
            ViewVisibilityUtils.setSelectedState(ivSwitch as View, hasSwitch)
        }

        typedArray.recycle()
        isClickable = true
        val rlItem = findViewById<View>(R.id.rl_item)
        // hasSwitch is captured here, so whether a click toggles the switch is fixed at inflation.
        rlItem.setOnClickListener { onItemClick(hasSwitch, this,it) }
        rlItem.setOnLongClickListener { view: View -> onItemLongClick(this,view) }
    }

    private fun onItemClick(hastSwitch: Boolean, item : SettingItemView ,view: View) {
        if (hastSwitch) {
            item.run {
                // The toggle happens before the callbacks, so onSwitchClick receives the new
                // state: a switch that was on reports false.
                ivSwitch?.isSelected = !ivSwitch?.isSelected!!
            }
        }
        item.onClickListener?.invoke()
        item.onSwitchClick?.invoke(item.isSwitchOn())
    }


    private fun onItemLongClick(item: SettingItemView , view: View): Boolean {
        item.onLongClickListener?.invoke()
        // Returning false leaves the long click unconsumed by this handler.
        return false
    }

    private fun isSwitchOn(): Boolean{
        return ivSwitch?.isSelected?:false
    }
}
