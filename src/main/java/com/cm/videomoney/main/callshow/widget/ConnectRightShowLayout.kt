/*
 * Pops up a streak badge for a set time. The constructor inflates the layout and findViews loads a
 * custom font from assets for the number. showData makes the widget visible. It shows either a
 * flag image with no number when the count is zero, or another flag image with the count. It then
 * fills the reward line with the given addition and schedules hide eight seconds later.
 */
package com.cm.videomoney.main.callshow.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cm.videomoney.R
import com.cm.videomoney.utils.HighlightUtils
import com.cm.videomoney.utils.ViewVisibilityUtils

class ConnectRightShowLayout : LinearLayout {

    var view: View? = null

    var layout: RelativeLayout? = null
    var textNumber: TextView? = null
    var flagImageView: ImageView? = null
    var additionText: TextView? = null

    var duration = 3

    private fun findViews() {
        textNumber = view?.findViewById(R.id.text_number)
        // createFromAsset throws if the font asset cannot be read, which would make construction
        // fail.
        textNumber?.typeface = Typeface.createFromAsset(context.assets, "fonts/connect_number.ttf")
        additionText = view?.findViewById(R.id.connectRightAdditionText)
        flagImageView = view?.findViewById(R.id.connectRightNumberFlag)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view =
            LayoutInflater.from(context).inflate(R.layout.money_layout_doublehit_show, null)
        findViews()

        addView(view, -1, -2)
    }

    fun showData(currentCount: Int, addition: String) {
        ViewVisibilityUtils.show(this)
        // Zero hides the number and swaps the flag image; any other value, including a negative
        // one, is printed as is.
        if (currentCount == 0) {
            flagImageView?.setImageResource(R.drawable.money_ic_lianduizhongduan)
            textNumber?.let { ViewVisibilityUtils.hide(it) }
        } else {
            textNumber?.let { ViewVisibilityUtils.show(it) }
            flagImageView?.setImageResource(R.drawable.money_ic_lianduicheng)
            textNumber?.text = "$currentCount"
        }
        // The template and the addition value go to the helper together with the highlight colour
        // for the reward text.
        additionText?.let {
            HighlightUtils.setHighlightedText(
                it,
                "收益: %s",
                addition,
                Color.parseColor("#FFC96E")
            )
        }
        // Each showData call posts its own delayed hide after 8000 ms; hide can also be called
        // directly.
        postDelayed({
            hide()
        }, 8 * 1000)
    }

    fun hide() {
        ViewVisibilityUtils.hide(this)
    }
}
