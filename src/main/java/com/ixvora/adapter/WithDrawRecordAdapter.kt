/*
 * Lists withdrawal records with each one's amount, creation date and a status badge, showing the
 * status tip only for failed payouts. refreshData replaces the list while addData and addDataAll
 * append, each followed by a full rebind, and a tap on any row passes its record to itemAction.
 */
package com.ixvora.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import cm.lib.utils.hideView
import cm.lib.utils.show
import com.ixvora.R
import com.ixvora.bean.WithdrawRecordBean
import com.ixvora.databinding.ItemWithdrawRecordListBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder

class WithDrawRecordAdapter(
    var itemAction: (item: WithdrawRecordBean) -> Unit,
) : BaseRVAdapter<WithDrawRecordAdapter.MenuViewHolder, WithdrawRecordBean>() {

    /**
     * Rows in display order; refreshData clears it before appending, so earlier records are
     * dropped.
     */
    private var mResourceListData: MutableList<WithdrawRecordBean> = mutableListOf()


    fun refreshData(mListData: MutableList<WithdrawRecordBean>) {
        mResourceListData.clear()
        addDataAll(mListData)
    }

    fun addData(mListData: WithdrawRecordBean) {
        mResourceListData.add(mListData)
        notifyDataSetChanged()
    }

    fun addDataAll(mListData: MutableList<WithdrawRecordBean>) {
        mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemWithdrawRecordListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (mResourceListData.size > 0) {
            holder.showInfo(mResourceListData[position], position)
        }
    }


    inner class MenuViewHolder(val viewBinding: ItemWithdrawRecordListBinding) :
        BaseViewHolder(viewBinding.root) {

        fun showInfo(mData: WithdrawRecordBean, position: Int) {
            viewBinding.titleText.text = "${mData.money}元"
            viewBinding.title.text = mData.create_date
            viewBinding.withdrawCountText.text = mData.status_tip
            // Maps status to a badge label: -1 review failed, 0 under review, 1 succeeded, 2
            // withdrawal failed; any other value falls back to the under-review label.
            viewBinding.withdrawCountFlagText.text = when(mData.status){
                -1->"审核失败"
                0->"审核中"
                1->"提现成功"
                2->"提现失败"
                else->"审核中"
            }
            // Only status 2 shows status_tip, in red with a red badge; every other status hides it
            // and uses the default badge.
            if (mData.status == 2) {
                viewBinding.withdrawCountText.show()
                viewBinding.withdrawCountText.setTextColor(Color.parseColor("#E73727"))
                viewBinding.withdrawCountFlagText.setBackgroundResource(R.drawable.bg_withdraw_record_flag_red_bg)
            } else {
                viewBinding.withdrawCountText.hideView()
                viewBinding.withdrawCountText.setTextColor(Color.parseColor("#37A205"))
                viewBinding.withdrawCountFlagText.setBackgroundResource(R.drawable.bg_withdraw_record_flag_bg)
            }
            // Every row is clickable, whatever its status.
            viewBinding.flContainer.setOnClickListener {
                itemAction(mData)
            }
        }

    }

}
