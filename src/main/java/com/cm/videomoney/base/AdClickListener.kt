/*
 * Passes a click on an item view to an ItemClickListener, with the item looked up in the adapter's
 * data when the click happens.
 */
package com.cm.videomoney.base

import android.view.View

class AdClickListener<T>(
    private val listener: ItemClickListener<T>,
    private val position: Int,
    private val adapter: AdRVAdapter<T>,
    private val dataIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onItemClick(position, view, adapter.datas[dataIndex])
    }
}
