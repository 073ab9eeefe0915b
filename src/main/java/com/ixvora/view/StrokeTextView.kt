package com.ixvora.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text outlined in a dark orange, drawn as a tight shadow all around the glyphs. */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setShadowLayer(2f * resources.displayMetrics.density, 0f, 0f, Color.parseColor("#B23A00"))
    }
}
