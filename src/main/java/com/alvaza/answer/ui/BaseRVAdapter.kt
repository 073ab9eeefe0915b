/*
 * Generic ListAdapter base that keeps its own mutable datas list and drives RecyclerView through
 * explicit notify calls rather than submitList. getItemCount reads datas, so subclasses bind from
 * datas and every edit method changes that list in place. The two secondary constructors supply
 * equality-based diff callbacks, which take effect only through ListAdapter's own submitList path.
 */
package com.alvaza.answer.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.model.base.base.ItemListener

/**
 * 公共的 RecyclerView.Adapter 类
 */
abstract class BaseRVAdapter<VH : RecyclerView.ViewHolder, T>(
    datas: MutableList<T>, diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(diffCallback) {

    /**
     * Holds the caller's list itself; replaceAll, remove, add and addAll edit it in place, while
     * assigning a new list sends no notification.
     */
    var datas = datas

    var listener: ItemListener<T>? = null

    /**
     * Counts datas, not ListAdapter's internal current list.
     */
    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Starts with an empty ArrayList; both checks use ==, so equal items count as the same item
     * with unchanged content.
     */
    constructor() : this(
        ArrayList(),
        object : DiffUtil.ItemCallback<T>() {
            @SuppressLint("DiffUtilEquals")
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return newItem == oldItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return newItem == oldItem
            }

        },
    )

    /**
     * Here identity uses == and content uses ===, so equal but distinct objects count as the same
     * item with changed content.
     */
    constructor(datas: MutableList<T>) : this(
        datas,
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                return oldItem === newItem
            }
        },
    )


    /**
     * 替换全部数据
     */
    fun replaceAll(newDatas: List<T>) {
        datas.clear()
        datas.addAll(newDatas)
        // Full refresh: every row is rebound with no item animations.
        notifyDataSetChanged()
    }

    fun remove(t: T): Boolean {
        // indexOf finds the first equal element; -1 for an absent one fails the range check, so
        // nothing is removed or notified.
        val indexOf = datas.indexOf(t)
        return if (indexOf in 0..<itemCount) {
            datas.removeAt(indexOf)
            notifyItemRemoved(indexOf)
            true
        } else {
            false
        }
    }

    /**
     * 在index的前面添加;index不存在,添加在最后一个
     */
    fun add(t: T, index: Int = -1) {
        // Any negative index appends; the notified position is the new last index, e.g. size 3
        // becomes 4 and position 3 is reported.
        if (index < 0) {
            datas.add(t)
            notifyItemInserted(datas.size - 1)  //通知插入了
        } else {
            datas.add(index, t)
            notifyItemInserted(index)
        }
    }

    /**
     * 批量添加<br></br>
     * insertStart：是否在最前面加入
     */
    fun addAll(list: List<T>?, insertStart: Boolean = false) {
        if (null == list) {
            return
        }
        // The start index is recorded before adding, e.g. 5 rows plus 3 appended notifies
        // positions 5 to 7; an empty list notifies a zero-length range.
        val insertCount = list.size
        val insertIndexStart: Int
        if (insertStart) {  //在最前面加入
            insertIndexStart = 0
            datas.addAll(0, list)
        } else { //在最后面加入
            insertIndexStart = datas.size
            datas.addAll(list)
        }
        notifyItemRangeInserted(insertIndexStart, insertCount)
    }


}
