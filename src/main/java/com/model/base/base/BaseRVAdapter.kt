/*
 * Base RecyclerView adapter that keeps its own mutable list instead of using submitList. Item
 * count comes from that list, and each change method updates the list and then sends the matching
 * notify call itself. The diff callback is only passed to ListAdapter. The no-argument constructor
 * compares items by equality for both checks. The list-only constructor uses equality for identity
 * and reference identity for contents.
 */
package com.model.base.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVAdapter<VH : RecyclerView.ViewHolder, T>(
    var datas: MutableList<T>,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback)
{

    var listener: ItemListener<T>? = null

    /**
     * Overridden to read the adapter's own list, so counts follow datas and not ListAdapter's
     * internal list.
     */
    override fun getItemCount(): Int = datas.size



    constructor() : this (mutableListOf(), object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem  // 默认使用对象相等比较
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }
    })

    constructor(datas: MutableList<T>) : this(
        datas,
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return oldItem === newItem
            }
        })


    fun replaceAll(newDatas: List<T>) {
        datas.clear()
        datas.addAll(newDatas)
        notifyDataSetChanged()
    }

    /**
     * 删除元素,返回是否删除成功
     */
    fun remove(t: T): Boolean {
        var removed = false
        // indexOf gives -1 for a missing item, which fails the range check, so nothing is removed
        // and false is returned; only the first equal item is removed.
        val index: Int = datas.indexOf(t)
        if (index in 0..<itemCount) {
            datas.removeAt(index)
            notifyItemRemoved(index)
            removed = true
        }
        return removed
    }

    /**
     * 在最后加一个元素
     */
    fun add(t: T) {
        datas.add(t)
        notifyItemInserted(datas.size - 1)
    }


    /**
     * 添加集合
     */
    fun addAll(list: List<T>?) {
        if (list != null) {
            datas.addAll(list)
            // The start index is the old size: with 3 items and 2 added, positions 3 and 4 are
            // announced. An empty list announces a range of 0.
            notifyItemRangeInserted(datas.size - list.size, list.size)
        }
    }


}
