/*
 * ListAdapter that keeps its own datas list. getItemCount reads datas, and the mutators edit datas
 * and then call the matching notify method themselves, so these methods never go through
 * submitList or the diff callback.
 */
package com.cm.videomoney.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVAdapter<VH : RecyclerView.ViewHolder, T>(
    var datas: MutableList<T>,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    /**
     * The no-argument form compares both identity and contents by equals.
     */
    constructor() : this(mutableListOf(), object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }
    })

    /**
     * The list form compares items by equals but contents by reference, so an equal but distinct
     * object counts as changed.
     */
    constructor(datas: MutableList<T>) : this(datas, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem === newItem
        }
    })

    var listener: ItemClickListener<T>? = null

    override fun getItemCount(): Int {
        return datas.size
    }

    fun replaceAll(newDatas: List<T>) {
        datas.clear()
        datas.addAll(newDatas)
        notifyDataSetChanged()
    }

    fun remove(t: T): Boolean {
        // indexOf uses equals, so only the first matching element is removed.
        val index = datas.indexOf(t)
        return if (index >= 0 && index < itemCount) {
            datas.removeAt(index)
            notifyItemRemoved(index)
            true
        } else {
            false
        }
    }

    fun add(t: T) {
        datas.add(t)
        notifyItemInserted(datas.size - 1)
    }

    fun addAll(list: List<T>?) {
        // A null list is ignored. Otherwise the new range starts at the old size, for example at 3
        // when appending to 3 items.
        list?.also {
            val start = datas.size
            datas.addAll(it)
            notifyItemRangeInserted(start, it.size)
        }
    }
}
