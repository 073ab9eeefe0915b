/*
 * A FrameLayout holding an inflated tab layout whose icon and text colour switch with the selected
 * state.
 */
package com.cm.videomoney.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cm.videomoney.databinding.ViewTabBinding

/**
 * One tab of the bottom bar: icon over label, with the active icon and colour while selected.
 */
@SuppressLint("ViewConstructor")
class MainTabView(
    context: Context,
    private val activeRes: Int,
    private val inactiveRes: Int,
    label: String,
    private val activeColor: Int,
    private val inactiveColor: Int
) : FrameLayout(context) {
    /**
     * This is inflated in the property initialiser, which runs before init, so binding exists when
     * init sets the label.
     */
    val binding = ViewTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvTab.text = label
        // This goes through the override below, so a new tab starts with the inactive icon and
        // colour.
        isSelected = false
    }

    /**
     * The icon and colour are set on every call, even when the state does not change.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.ivTab.setImageResource(if (selected) activeRes else inactiveRes)
        binding.tvTab.setTextColor(if (selected) activeColor else inactiveColor)
    }
}
