/*
 * Holder that keeps a ViewBinding and uses the binding's root as its item view.
 */
package com.cm.videomoney.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class VBViewHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)
