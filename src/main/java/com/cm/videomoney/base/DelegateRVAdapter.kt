/*
 * Hands holder creation, binding and view type to three lambdas. RecyclerView passes the type from
 * itemTypeProvider back as viewType to viewHolderCreator, which lets one list mix layouts.
 */
package com.cm.videomoney.base

import android.view.LayoutInflater
import android.view.ViewGroup

class DelegateRVAdapter<T>(
    private val viewHolderCreator: (LayoutInflater, ViewGroup, Int) -> BaseHolder,
    private val binder: (BaseRVAdapter<BaseHolder, T>, BaseHolder, T, Int) -> Unit,
    private val itemTypeProvider: (Int, T) -> Int
) : BaseRVAdapter<BaseHolder, T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return viewHolderCreator(LayoutInflater.from(parent.context), parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        binder(this, holder, datas[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypeProvider(position, datas[position])
    }
}
