/*
 * Kotlin helpers for visibility, selection, compound drawables and clicks. Many of the extension
 * functions are aliases. show, visible, setVisible, setShown and visibleIf all end in
 * ViewUtils.show or ViewUtils.hide, and setOnceClickListener is clickThrottleFirst.
 */
package cm.lib.utils

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cm.lib.AppHolder

/**
 * Showing and hiding views; hidden views take no space.
 */
object ViewUtils {
    fun show(view: View?, anim: Boolean = false) {
        view ?: return
        // The fade runs only when the view was not already visible, so repeated calls do not
        // restart it from transparent.
        if (anim && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(300).start()
        }
        view.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    fun setSelectedState(view: View?, selected: Boolean) {
        view?.isSelected = selected
    }

    /** The drawable at the start of the text, size px square. */
    fun setDrawable(view: TextView, res: Int, size: Int) {
        val drawable = ContextCompat.getDrawable(view.context, res) ?: return
        // Bounds must be set, because setCompoundDrawablesRelative draws with the drawable's own
        // bounds rather than its intrinsic size.
        drawable.setBounds(0, 0, size, size)
        view.setCompoundDrawablesRelative(drawable, null, null, null)
    }
}

fun View.show() = ViewUtils.show(this)

fun View.visible() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/** Hidden but still taking its space. */
fun View.hideView() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

fun View.setShown(shown: Boolean) = setVisible(shown)

fun View.visibleIf(condition: Boolean) = setVisible(condition)

fun View.enable(enabled: Boolean) {
    isEnabled = enabled
}

fun View.click(block: (View) -> Unit) = setOnClickListener(block)

/** Clicks within 500 ms of the last one taken are dropped. */
fun View.clickThrottleFirst(block: (View) -> Unit) {
    // Each listener keeps its own last time inside the lambda. Starting at 0 lets the first click
    // through.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // For example, with clicks at 1000, 1300 and 1600 ms: 1000 runs, 1300 is dropped, and 1600
        // runs because 600 ms have passed.
        if (now - last >= 500) {
            last = now
            block(it)
        }
    }
}

fun View.setOnceClickListener(block: (View) -> Unit) = clickThrottleFirst(block)

/**
 * Resolves through AppHolder's application context, so that context must already be set.
 */
fun Int.toResString(): String = AppHolder.getContext().getString(this)
