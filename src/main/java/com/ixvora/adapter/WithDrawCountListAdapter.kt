/*
 * Shows withdrawal amounts as selectable cards, keeps one selected index, and drives live
 * countdown labels from one CountDownManager shared by all rows. setData replaces the list, picks
 * the first plan with status 1 as the selection, reports it through itemAction and starts mTimer
 * if any plan has a positive cashout_valid_time. Each MenuViewHolder listens to mTimer only while
 * it has a countdown and is attached to the window, and a tap on another selectable card moves the
 * selection and rebinds every row.
 */
package com.ixvora.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import cm.lib.utils.ResourceUtils
import cm.lib.utils.hide
import cm.lib.utils.show
import com.ixvora.R
import com.ixvora.bean.WithdrawPlan
import com.ixvora.core.countdown.CountDownListener
import com.ixvora.core.countdown.CountDownManager
import com.ixvora.databinding.ItemWithdrawCountListBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder
import com.model.base.utils.ApiHelper

/**
 * itemAction receives the plan that becomes selected, from setData or from a tap; it is not called
 * when the selection does not change.
 */
class WithDrawCountListAdapter(
    var itemAction: (item: WithdrawPlan) -> Unit,
) : BaseRVAdapter<WithDrawCountListAdapter.MenuViewHolder, WithdrawPlan>() {

    /**
     * getResourceListData returns this same mutable list typed as read-only, so later changes show
     * through to callers.
     */
    private var mResourceListData: MutableList<WithdrawPlan> = mutableListOf()

    /**
     * One timer for every row; holders join it as listeners instead of each running its own.
     */
    val mTimer: CountDownManager = CountDownManager()

    /**
     * Selected position, or -1 when none; only setData and a tap change it, so addData and
     * addDataAll leave it where it was.
     */
    private var mSelectIndex = -1

    fun addData(mListData: WithdrawPlan) {
        mResourceListData.add(mListData)
        notifyDataSetChanged()
    }

    fun getResourceListData(): List<WithdrawPlan> {
        return mResourceListData
    }

    fun getSelectIndex(): Int {
        return mSelectIndex
    }


    fun setData(mListData: List<WithdrawPlan>) {
        mResourceListData.clear()
        addDataAll(mListData)
        // The first plan with status 1 wins, so statuses [0, 1, 1] give index 1; with no match the
        // index stays -1 and itemAction is skipped.
        mSelectIndex = mResourceListData.indexOfFirst { it.status == 1 }
        if (mSelectIndex != -1) {
            itemAction.invoke(mResourceListData[mSelectIndex])
        }
        // The timer starts only when at least one plan has a countdown.
        if (mResourceListData.any {
                it.cashout_valid_time > 0
            }) {
            mTimer.start()
        }
    }


    fun addDataAll(mListData: List<WithdrawPlan>) {
        mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemWithdrawCountListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (mResourceListData.size > 0) {
            holder.showInfo(mResourceListData[position], position)
        }
    }

    /**
     * 当view被加载到window上时调用
     */
    override fun onViewAttachedToWindow(holder: MenuViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    /**
     * 当view被移除到window上时调用
     */
    override fun onViewDetachedFromWindow(holder: MenuViewHolder) {
        holder.onViewDetachedFromWindow()
    }

    inner class MenuViewHolder(val viewBinding: ItemWithdrawCountListBinding) :
        BaseViewHolder(viewBinding.root), CountDownListener {
        var countDownTime = 0L
        var hasTimer = false


        /**
         * hasTimer comes from the last showInfo call, so only rows bound to a countdown plan
         * listen, and only while attached.
         */
        fun onViewAttachedToWindow() {
            if (hasTimer) {
                mTimer.addListener(this)
            }
        }

        fun onViewDetachedFromWindow() {
            if (hasTimer) {
                mTimer.removeListener(this)
            }
        }

        fun showInfo(mData: WithdrawPlan, position: Int) {
            // Reset first because holders are recycled, so a row rebound to a plan without a
            // countdown stops listening.
            hasTimer = false
            viewBinding.tvMoney.text= ApiHelper.formatFloat(mData.money)
            viewBinding.tvTag.show()
            // A non-empty tag wins over the countdown: rows whose status is not 1 show a fixed
            // label instead of the tag, and the countdown shows only when there is no tag.
            when {
                !mData.tag.isNullOrEmpty() -> {
                    if (mData.status!=1){
                        viewBinding.tvTag.text ="已提现"
                    }else{
                        viewBinding.tvTag.text = mData.tag
                    }
                }

                mData.cashout_valid_time > 0 -> {
                    hasTimer = true
                    countDownTime = mData.cashout_valid_time
                    // Passes the remaining time and this holder to the shared timer; the tag text
                    // is filled later by onCountDownTick, not here.
                    mTimer.notifyListener(countDownTime, this)
                }

                else -> {
                    viewBinding.tvTag.hide()
                }
            }
            // Status 0 greys the card whatever the selection; otherwise the selected position is
            // red and the rest yellow, and a non-empty tag then switches the tag to yellow with
            // brown text.
            if (mData.status == 0) {
                viewBinding.llBg.setBackgroundResource(R.drawable.shape_withdraw_play_gray)
                viewBinding.tvTag.setBackgroundResource(R.drawable.bg_withdraw_tag_gray)
                viewBinding.tvTag.setTextColor(ResourceUtils.getColor(R.color.white))
                viewBinding.tvMoney.setTextColor(ResourceUtils.getColor(R.color.gray4a))
                viewBinding.tvYuan.setTextColor(ResourceUtils.getColor(R.color.gray4a))

            } else {
                if (position == mSelectIndex) {
                    viewBinding.llBg.setBackgroundResource(R.drawable.shape_withdraw_play_red)
                    viewBinding.tvTag.setBackgroundResource(R.drawable.bg_withdraw_tag_red)
                    viewBinding.tvTag.setTextColor(ResourceUtils.getColor(R.color.white))
                    viewBinding.tvMoney.setTextColor(ResourceUtils.getColor(R.color.white))
                    viewBinding.tvYuan.setTextColor(ResourceUtils.getColor(R.color.white))
                } else {
                    viewBinding.llBg.setBackgroundResource(R.drawable.shape_withdraw_play_yellow)
                    viewBinding.tvTag.setBackgroundResource(R.drawable.bg_withdraw_tag_red)
                    viewBinding.tvTag.setTextColor(ResourceUtils.getColor(R.color.white))
                    viewBinding.tvMoney.setTextColor(ResourceUtils.getColor(R.color.color_653800))
                    viewBinding.tvYuan.setTextColor(ResourceUtils.getColor(R.color.color_653800))
                }
                if (!mData.tag.isNullOrEmpty()) {
                    viewBinding.tvTag.setBackgroundResource(R.drawable.bg_withdraw_tag_yellow)
                    viewBinding.tvTag.setTextColor(Color.parseColor("#653800"))
                }
            }
            viewBinding.flContainer.isClickable = mData.status == 1
            viewBinding.flContainer.setOnClickListener {
                // Clicks on the current selection or on rows whose status is not 1 do nothing; a new
                // selection rebinds every row so the old and new rows both restyle.
                if (position == mSelectIndex || mData.status != 1) {
                    return@setOnClickListener
                }
                mSelectIndex = position
                notifyDataSetChanged()
                itemAction.invoke(mData)
            }
        }

        /**
         * Returns the cashout_valid_time stored by showInfo, or 0 for rows without a countdown.
         */
        override fun getMillisInFuture(): Long {
            return countDownTime
        }

        override fun onCountDownTick(
            day: Long,
            hour: Long,
            minute: Long,
            second: Long
        ) {
            // Joins two-digit fields, dropping day and hour when zero: day 0, hour 1, minute 5,
            // second 9 gives 01:05:09, and hour 0, minute 3, second 42 gives 03:42.
            val buffer = StringBuffer()
            if (day > 0) {
                buffer.append(getDouble(day))
                buffer.append(":")
            }
            if (hour > 0) {
                buffer.append(getDouble(hour))
                buffer.append(":")
            }
            buffer.append(getDouble(minute))
            buffer.append(":")
            buffer.append(getDouble(second))
            viewBinding.tvTag.text = buffer
        }


        /**
         * Pads single digits with a leading zero, so 7 becomes 07 and 12 stays 12.
         */
        private fun getDouble(value: Long): String {
            return if (value < 10) {
                "0$value"
            } else {
                value.toString()
            }
        }

        /**
         * Nothing happens when a countdown ends; the tag keeps its last ticked text.
         */
        override fun onCountDownFinish() {
        }
    }

}
