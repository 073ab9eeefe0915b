/*
 * Plain holder around an item view, built by reflection through its View constructor in the
 * layout-based adapters.
 */
package com.cm.videomoney.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {

}
