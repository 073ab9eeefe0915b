/*
 * Shows a list of image tiles, one per CoupletEnjoyTypeBean, taking each bean's res as a drawable
 * resource. Data comes in through addData, which appends and redraws all rows. A tap on a tile
 * hands its bean to the itemClickAction given at construction, so what happens next is left to the
 * caller.
 */
package com.alvaza.couplet.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvaza.couplet.bean.CoupletEnjoyTypeBean
import com.alvaza.couplet.databinding.ItemCoupletEnjoyTypeBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder

class CoupletEnjoyTypeAdapter(val itemClickAction: (data: CoupletEnjoyTypeBean) -> Unit) : BaseRVAdapter<CoupletEnjoyTypeAdapter.MenuViewHolder, CoupletEnjoyTypeBean>() {

    private val mResourceListData: MutableList<CoupletEnjoyTypeBean> = mutableListOf()

    /**
     * Appends to what is shown; no method removes items, so a second call with the same list
     * duplicates the tiles.
     */
    fun addData(mListData: List<CoupletEnjoyTypeBean>) {
        mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemCoupletEnjoyTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (mResourceListData.isNotEmpty()) {
            holder.showInfo(mResourceListData[position], position)
        }
    }

    inner class MenuViewHolder(val viewBinding: ItemCoupletEnjoyTypeBinding) : BaseViewHolder(viewBinding.root) {

        fun showInfo(mData: CoupletEnjoyTypeBean, position: Int) {
            viewBinding.apply {
                itemCoupletEnjoyTypeImage.setImageResource(mData.res)
                // Each bind replaces the listener, so a recycled view reports the bean of the row
                // it now shows.
                flContainer.setOnClickListener {
                    itemClickAction(mData)
                }
            }
        }
    }
}
