/*
 * Callback that receives a clicked item's position, its view and its data item.
 */
package com.cm.videomoney.base

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(position: Int, view: View, item: T)
}
