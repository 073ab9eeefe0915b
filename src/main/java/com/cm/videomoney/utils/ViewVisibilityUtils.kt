package com.cm.videomoney.utils

import android.view.View

object ViewVisibilityUtils {
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    fun setSelectedState(view: View?, selected: Boolean) {
        view?.isSelected = selected
    }
}
