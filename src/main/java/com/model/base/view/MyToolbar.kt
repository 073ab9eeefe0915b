package com.model.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.model.base.R

/**
 * Title bar of the secondary screens: a back icon and a centred title. The back icon finishes the
 * screen unless a close listener is set.
 */
class MyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val tvTitle: TextView
    private var onClose: () -> Unit = { (context as? Activity)?.finish() }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar2, this, true)
        tvTitle = findViewById(R.id.tv_title)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onClose() }
    }

    fun setTitle(title: String?) {
        tvTitle.text = title ?: ""
    }

    fun setOnClickCloseListener(listener: () -> Unit) {
        onClose = listener
    }
}
