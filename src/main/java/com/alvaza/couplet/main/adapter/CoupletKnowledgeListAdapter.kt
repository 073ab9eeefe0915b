/*
 * Shows a list of knowledge titles, one text row per CoupletKnowledgeBean. addData appends items
 * and redraws every row. Each bind sets the title, routes taps on the row to itemAction with that
 * row's bean, and then forces the title to the common_16dp size.
 */
package com.alvaza.couplet.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvaza.couplet.R
import com.alvaza.couplet.bean.CoupletKnowledgeBean
import com.alvaza.couplet.databinding.ItemCoupletBaseKnowBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder
import com.model.base.utils.setTextSizeRes

/**
 * itemAction is a var, and the click listener reads it at tap time, so reassigning it changes what
 * taps do even on rows already bound.
 */
class CoupletKnowledgeListAdapter(var itemAction: (data: CoupletKnowledgeBean) -> Unit) : BaseRVAdapter<CoupletKnowledgeListAdapter.MenuViewHolder, CoupletKnowledgeBean>() {

    private val mResourceListData: MutableList<CoupletKnowledgeBean> = mutableListOf()

    /**
     * Appends only; a second call with the same list repeats every title.
     */
    fun addData(mListData: List<CoupletKnowledgeBean>) {
        mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemCoupletBaseKnowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (mResourceListData.isNotEmpty()) {
            holder.showInfo(mResourceListData[position], position)
        }
    }

    inner class MenuViewHolder(val viewBinding: ItemCoupletBaseKnowBinding) : BaseViewHolder(viewBinding.root) {

        fun showInfo(mData: CoupletKnowledgeBean, position: Int) {
            viewBinding.apply {
                titleText.text = mData.title
                flContainer.setOnClickListener {
                    itemAction(mData)
                }
            }
            setTextFontSize()
        }

        /**
         * Applies common_16dp to the title on every bind, overriding whatever size the layout
         * sets.
         */
        private fun setTextFontSize() {
            viewBinding.apply {
                titleText.setTextSizeRes(R.dimen.common_16dp)
            }
        }
    }
}
