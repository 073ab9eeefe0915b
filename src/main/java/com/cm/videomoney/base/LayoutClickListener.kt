/*
 * Reports a click with a position that serves both as the reported index and as the index into the
 * adapter's datas.
 */
package com.cm.videomoney.base

import android.view.View

class LayoutClickListener<T>(
    private val listener: ItemClickListener<T>,
    private val position: Int,
    private val adapter: LayoutRVAdapter<T>
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onItemClick(position, view, adapter.datas[position])
    }

}
