/*
 * Overlays a content area with a loading or network-error panel from LayoutNetErrorBinding. attach
 * must be called first: it adds this view to the given container, stretches it to fill the
 * container and wires the refresh button. setState then shows only the panel for the given state,
 * or hides the whole overlay for STATE_DATA.
 */
package com.model.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cm.videomoney.databinding.LayoutNetErrorBinding
import com.cm.videomoney.utils.ViewVisibilityUtils

class StateView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        addView(binding.root)
    }

    /**
     * Although written after the constructors, this is initialized before their bodies run,
     * because Kotlin property initializers execute before secondary constructor bodies.
     */
    private val binding = LayoutNetErrorBinding.inflate(LayoutInflater.from(context))
    fun attach(contentView: ViewGroup, onRefreshCallback: () -> Unit) {
        contentView.addView(this)
        // layoutParams is read after addView, which supplies params from the container; before
        // addView it would be null.
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.tvRefresh.setOnClickListener {
            // The overlay switches to loading before the callback runs, so the callback can set
            // the resulting state.
            setState(State.STATE_LOADING)
            onRefreshCallback()
        }
        // Consume clicks so they don't reach the views underneath
        binding.root.setOnClickListener {}
    }

    fun setState(state: State) {
        ViewVisibilityUtils.show(binding.root)
        ViewVisibilityUtils.hide(binding.llError)
        ViewVisibilityUtils.hide(binding.llLoading)
        when (state) {
            State.STATE_LOADING -> {
                ViewVisibilityUtils.show(binding.llLoading)
            }
            State.STATE_ERROR -> {
                ViewVisibilityUtils.show(binding.llError)
            }
            else -> {
                ViewVisibilityUtils.hide(binding.root)
            }
        }
    }

    enum class State {
        STATE_LOADING,
        STATE_ERROR,
        STATE_DATA,
    }

}
