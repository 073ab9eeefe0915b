/*
 * Repeats its data endlessly and puts one ad slot in the middle of each round. The binder gets
 * null data for the ad slot, and gets the index within the round rather than the raw position.
 */
package com.cm.videomoney.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/*
 * 可无限循环, 每轮数据中间插入一个广告位的adapter
 */
class AdRVAdapter<T>(
    private val itemLayoutRes: Int,
    private val binder: (BaseRVAdapter<BaseHolder, T>, BaseHolder, T?, Int) -> Unit,
    private val itemClickListener: ItemClickListener<T>?
) : BaseRVAdapter<BaseHolder, T>() {

    var adPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder::class.java.getDeclaredConstructor(View::class.java)
            .newInstance((LayoutInflater.from(parent.context))
                .inflate(itemLayoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (datas.size <= 0) return
        // With 4 items a round has 5 slots, and adPos is 5 shr 1 = 2. Indices 0 and 1 show items 0
        // and 1, index 2 is the ad, and indices 3 and 4 show items 2 and 3.
        adPos = (datas.size + 1).shr(1) //此处为可放一个广告的位置
        val index = position % (datas.size + 1) //position为无限增长的数 -- 加1则为数据加广告的一轮可展示的尺寸
        val dataIndex = if (index > adPos) index - 1 else index //在广告位之后的位置, 要减回因广告增加的1
        // Holders are recycled, so the ad slot must drop any click listener left over from a data
        // row.
        if (index == adPos) holder.itemView.setOnClickListener(null)
        binder(
            this,
            holder,
            (if (index == adPos) null else datas[dataIndex]), index
        ) //adPos处给null数据 以用于在ad binder中区分
        if (index != adPos) itemClickListener?.also { holder.itemView.setOnClickListener(AdClickListener(it, index, this, dataIndex)) }
    }

    override fun getItemCount(): Int {
        // The list never ends, and onBindViewHolder wraps each position back into a round.
        return Int.MAX_VALUE
    }
}
