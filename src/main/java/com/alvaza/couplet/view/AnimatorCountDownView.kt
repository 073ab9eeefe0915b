package com.alvaza.couplet.view

import android.content.Context
import android.util.AttributeSet

/** The start countdown: each number grows in as it is shown. */
class AnimatorCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CountDownView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        if (!isAttachedToWindow) return
        scaleX = 0.5f
        scaleY = 0.5f
        animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}
