/*
 * Inflates one layout for every row and lets the binder fill each row by position. The optional
 * click listener is attached on each bind.
 */
package com.cm.videomoney.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LayoutRVAdapter<T>(
    private val itemLayoutRes: Int,
    private val binder: (BaseRVAdapter<BaseHolder, T>, BaseHolder, T, Int) -> Unit,
    private val itemClickListener: ItemClickListener<T>?
) : BaseRVAdapter<BaseHolder, T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder::class.java
            .getDeclaredConstructor(View::class.java)
            .newInstance((LayoutInflater.from(parent.context))
                .inflate(itemLayoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        binder(this, holder, datas[position], position)
        itemClickListener?.also { listener ->
            holder.itemView.setOnClickListener { v ->
                val pos = holder.adapterPosition
                // adapterPosition is negative once the holder has left the adapter, so those
                // clicks are dropped.
                if (pos >= 0) LayoutClickListener(listener, pos, this).onClick(v)
            }
        }
    }
}
