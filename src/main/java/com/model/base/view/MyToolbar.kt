/*
 * Provides a title bar inflated from layout_largeboard_toolbar with back and right icons, left and
 * center titles and right text, filled from CustomToolbar attributes at construction. A back click
 * goes to the registered OnToolbarListener, or without one asks the hosting Activity to go back; a
 * right click only reaches the listener. Child lookups go through findCachedView, which stores
 * each view it finds in viewCache so later lookups by the same id skip findViewById.
 */
package com.model.base.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cm.videomoney.R

class MyToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Maps a view id to its found child; only non-null results are stored, so an id that is absent
     * from the layout is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var listener: OnToolbarListener? = null

    init {
        inflate(context, R.layout.layout_largeboard_toolbar, this)
        findCachedView<ImageView>(R.id.iv_back)!!.setOnClickListener { onBackClick(it) }
        findCachedView<ImageView>(R.id.iv_right)!!.setOnClickListener { onRightClick(it) }

        // Attributes are read by index, and each is applied only when present, so the layout's own
        // icons and texts stay otherwise.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)

        val backIcon = typedArray.getDrawable(1)
        if (backIcon != null) {
            findCachedView<ImageView>(R.id.iv_back)!!.setImageDrawable(backIcon)
        }
        val rightIcon = typedArray.getDrawable(3)
        if (rightIcon != null) {
            findCachedView<ImageView>(R.id.iv_right)!!.setImageDrawable(rightIcon)
        }
        val leftTitle = typedArray.getString(2)
        if (!TextUtils.isEmpty(leftTitle)) {
            findCachedView<TextView>(R.id.tv_left_title)!!.text = leftTitle
        }
        val centerTitle = typedArray.getString(0)
        if (!TextUtils.isEmpty(centerTitle)) {
            findCachedView<TextView>(R.id.tv_center_title)!!.text = centerTitle
        }
        val rightText = typedArray.getString(4)
        if (!TextUtils.isEmpty(rightText)) {
            findCachedView<TextView>(R.id.tv_right)!!.text = rightText
        }
        // A color of 0 counts as unset and changes nothing; the title color is applied only to the
        // titles that were set from attributes.
        val titleColor = typedArray.getColor(6, 0)
        if (titleColor != 0) {
            if (!TextUtils.isEmpty(leftTitle)) {
                findCachedView<TextView>(R.id.tv_left_title)!!.setTextColor(titleColor)
            }
            if (!TextUtils.isEmpty(centerTitle)) {
                findCachedView<TextView>(R.id.tv_center_title)!!.setTextColor(titleColor)
            }
        }
        val rightColor = typedArray.getColor(5, 0)
        if (rightColor != 0) {
            findCachedView<TextView>(R.id.tv_right)!!.setTextColor(rightColor)
        }
        typedArray.recycle()
    }

    /**
     * This overloads View.setOnClickListener by parameter type; passing null restores the default
     * back behavior.
     */
    fun setOnClickListener(listener: OnToolbarListener?) {
        this.listener = listener
    }

    private fun onBackClick(view: View) {
        if (listener != null) {
            listener!!.onBack()
        } else {
            navigateBack()
        }
    }

    private fun onRightClick(view: View) {
        listener?.onRight()
    }

    private fun navigateBack() {
        (context as? Activity)?.onBackPressed()
    }

    fun setTitle(title: String?) {
        findCachedView<TextView>(R.id.tv_center_title)?.text = title
    }

    /** The back icon runs [close] instead of going back. */
    fun setOnClickCloseListener(close: () -> Unit) {
        // Replaces any earlier listener, and its onRight is empty, so the right icon then does
        // nothing.
        setOnClickListener(object : OnToolbarListener {
            override fun onBack() = close()
            override fun onRight() {}
        })
    }

    fun setLeftTitle(title: String?) {
        findCachedView<TextView>(R.id.tv_left_title)?.text = title
    }

    private fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        // The cast to T is unchecked at runtime because T is erased; null is returned only when no
        // view with that id was found.
        return view as? T
    }
    interface OnToolbarListener {
        fun onBack()

        fun onRight()
    }
}
