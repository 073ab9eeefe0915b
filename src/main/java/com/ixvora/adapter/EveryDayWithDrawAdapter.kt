/*
 * Shows a list of daily withdrawal goals, one row per GoalStatus, and hands button taps back to
 * the caller through itemAction. addDataAll appends rows and redraws the whole list, and each
 * MenuViewHolder binds one row. A row with status 2 and a nonzero surplus_time runs a
 * once-per-tick countdown that lowers surplus_time on the shared GoalStatus object. When the
 * countdown reaches zero, the row asks to be rebound, and it then shows its progress bar instead
 * of the timer.
 */
package com.ixvora.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.ResourceUtils
import cm.lib.utils.hide
import cm.lib.utils.show
import com.ixvora.R
import com.ixvora.report.ActionReporter
import com.ixvora.bean.GoalStatus
import com.ixvora.databinding.ItemEverydayTixianBinding
import com.ixvora.utils.formatCountdown
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder
import com.model.base.utils.setFormattedText

class EveryDayWithDrawAdapter(
    var itemAction: (isTixian: Boolean, bean: GoalStatus) -> Unit
) : BaseRVAdapter<EveryDayWithDrawAdapter.MenuViewHolder, GoalStatus>() {
    private val mResourceListData: MutableList<GoalStatus> = mutableListOf()


    /**
     * 增加数据
     *
     * @param mListData List<GoalStatus>
     */
    fun addDataAll(mListData: List<GoalStatus>) {
        // Appends and never clears, so calling this twice with the same list duplicates every row.
        this.mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    /**
     * 获取数据量
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    /**
     * 创建holder
     *
     * @param parent ViewGroup
     * @param viewType Int
     * @return MenuViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding: ItemEverydayTixianBinding =
            ItemEverydayTixianBinding.inflate(layoutInflater, parent, false)
        return MenuViewHolder(viewBinding)
    }

    /**
     * 绑定holder
     *
     * @param holder MenuViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // Guards against indexing into an empty list.
        if (this.mResourceListData.size > 0) {
            holder.showInfo(this.mResourceListData[position], position)
        }
    }

    /**
     * holder
     */
    inner class MenuViewHolder(val viewBinding: ItemEverydayTixianBinding) : BaseViewHolder(viewBinding.root) {
        /**
         * The timer this holder last started, kept so a recycled holder can stop it before it
         * binds a new row.
         */
        private var mTimer: CountdownTimer? = null
        /**
         * 显示数据
         *
         * @param mData GoalStatus
         */
        fun showInfo(mData: GoalStatus, position: Int) {
            // Stops the previous row's timer first, otherwise its callback would keep writing into
            // this holder's views after recycling.
            mTimer?.cancel()
            val timer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)
            mTimer = timer
            viewBinding.run {
                countText.text = mData.goal_num.toString() + "题"
                // Status 2 with time left shows the cash amount and a live countdown in place of
                // the progress bar.
                if (mData.status == 2 && mData.surplus_time != 0) {
                    progressLayout.hide()
                    canTixianText.show()
                    canTixianText.text = "${mData.money}元可提现"
                    timer?.cancel()
                    // surplus_time counts in milliseconds: each tick removes 1000 and the text
                    // shows whole seconds. For example, 2500 becomes 1500 and shows 1, then 500
                    // and shows 0, then is clamped to 0; on the next tick the else branch runs.
                    timer?.start(0, 1000) {
                        if (mData.surplus_time > 0) {
                            // Writing into mData keeps the remaining time on the list item, so a
                            // later rebind resumes from it instead of restarting.
                            mData.surplus_time -= 1000
                            if (mData.surplus_time < 0) mData.surplus_time = 0
                            countDownText.text = formatCountdown(mData.surplus_time / 1000L)
                            countDownText.show()
                        } else {
                            timer?.cancel()
                            mData.status = 2
                            // Rebinding the row with surplus_time now 0 sends it to the
                            // progress-bar branch below and gives the button its finished
                            // background.
                            notifyItemChanged(position)
                        }
                    }
                } else {
                    countDownText.hide()
                    progressLayout.show()
                    canTixianText.hide()
                    // goal_num is passed separately so setFormattedText can colour that part of
                    // the text.
                    val defaultText = "${mData.currentCount}/${mData.goal_num}"
                    perTitleText.setFormattedText(
                        defaultText, mData.goal_num.toString(),
                        ResourceUtils.getColor(R.color.theme_text_color)
                    )
                    pb.max = mData.goal_num
                    pb.progress = mData.currentCount
                }
                // Defaults match status 0, so any status other than 0, 1 or 2 also looks
                // unfinished.
                var bgRes = R.drawable.bg_task_not_get
                var txt = ResourceUtils.getString(R.string.task_no_finish)
                if (mData.status == 0) {//未完成
                    bgRes = R.drawable.bg_task_not_get
                    txt = ResourceUtils.getString(R.string.task_no_finish)
                } else if (mData.status == 1) {//可提现
                    bgRes = R.drawable.bg_task_can_get
                    txt = ResourceUtils.getString(R.string.withdraw)
                } else if (mData.status == 2) {
                    // Status 2 keeps the claimable look while time remains and switches to the
                    // finished look once surplus_time is 0.
                    if (mData.surplus_time == 0) {
                        bgRes = R.drawable.bg_task_finished
                        txt = ResourceUtils.getString(R.string.withdraw)
                    } else {
                        bgRes = R.drawable.bg_task_can_get
                        txt = ResourceUtils.getString(R.string.withdraw)
                    }
                }
                startBtn.setBackgroundResource(bgRes)
                startBtn.text = txt
                startBtn.setOnClickListener {
                    // itemAction gets true, after a withdraw report, when the status is neither 1
                    // nor a 2 with time left, such as status 0, or status 2 with surplus_time 0.
                    // Status 1, or status 2 still counting down, reports a task and passes false.
                    if (mData.status != 1 && (mData.status != 2 || mData.surplus_time == 0)) {
                        //埋点
                        ActionReporter.reportWithdraw(mData.goal_num)
                        itemAction(true, mData)
                    } else {
                        //埋点
                        ActionReporter.reportTask(mData.goal_num)
                        itemAction(false, mData)
                    }
                }
            }
        }
    }
}
