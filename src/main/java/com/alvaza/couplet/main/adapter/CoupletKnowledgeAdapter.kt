/*
 * Shows a list of image tiles, one per CoupletKnowledgeMenuBean, taking each bean's res as a
 * drawable resource. Items arrive through addData, which appends and redraws all rows. A tap on a
 * tile passes its bean to the itemClickAction supplied at construction, leaving the response to
 * the caller.
 */
package com.alvaza.couplet.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvaza.couplet.bean.CoupletKnowledgeMenuBean
import com.alvaza.couplet.databinding.ItemCoupletKnowledgeBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder

class CoupletKnowledgeAdapter(val itemClickAction: (data: CoupletKnowledgeMenuBean) -> Unit) : BaseRVAdapter<CoupletKnowledgeAdapter.MenuViewHolder, CoupletKnowledgeMenuBean>() {

    private val mResourceListData: MutableList<CoupletKnowledgeMenuBean> = mutableListOf()

    /**
     * Appends only; there is no way to clear the list, so repeated calls with the same data
     * duplicate tiles.
     */
    fun addData(mListData: List<CoupletKnowledgeMenuBean>) {
        mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemCoupletKnowledgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (mResourceListData.isNotEmpty()) {
            holder.showInfo(mResourceListData[position], position)
        }
    }

    inner class MenuViewHolder(val viewBinding: ItemCoupletKnowledgeBinding) : BaseViewHolder(viewBinding.root) {

        fun showInfo(mData: CoupletKnowledgeMenuBean, position: Int) {
            viewBinding.apply {
                itemCoupletKnowledgeImage.setImageResource(mData.res)
                // Each bind replaces the listener, so a recycled view always reports the bean of
                // the row it now shows.
                flContainer.setOnClickListener {
                    itemClickAction(mData)
                }
            }
        }
    }
}
