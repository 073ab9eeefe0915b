/*
 * Shows a list of tasks, each row with a title, a reward, a correct-answer progress bar and a
 * status button, and passes row taps to itemAction. refreshData replaces the contents, while
 * addData and addDataAll append. Each change redraws the whole list. MenuViewHolder fills one row
 * from a TaskListBean.
 */
package com.ixvora.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cm.lib.utils.ResourceUtils
import com.ixvora.R
import com.ixvora.bean.TaskListBean
import com.ixvora.databinding.ItemTaskListBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder

class TaskListAdapter(
    var itemAction: (bean: TaskListBean) -> Unit
) : BaseRVAdapter<TaskListAdapter.MenuViewHolder, TaskListBean>() {
    private val mResourceListData: MutableList<TaskListBean> = mutableListOf()

    /**
     * 刷新数据
     *
     * @param mListData List<TaskListBean>
     */
    fun refreshData(mListData: List<TaskListBean>) {
        // Clearing before the append means the list ends up holding only the new items, and the
        // single notify inside addDataAll redraws it once.
        this.mResourceListData.clear()
        addDataAll(mListData)
    }

    /**
     * 增加数据
     *
     * @param mListData TaskListBean
     */
    fun addData(mListData: TaskListBean) {
        this.mResourceListData.add(mListData)
        notifyDataSetChanged()
    }

    /**
     * 增加数据
     *
     * @param mListData List<TaskListBean>
     */
    fun addDataAll(mListData: List<TaskListBean>) {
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
        val viewBinding: ItemTaskListBinding =
            ItemTaskListBinding.inflate(layoutInflater, parent, false)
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
    inner class MenuViewHolder(val viewBinding: ItemTaskListBinding) : BaseViewHolder(viewBinding.root) {
        /**
         * 显示数据
         *
         * @param mData TaskListBean
         */
        fun showInfo(mData: TaskListBean, position: Int) {
            viewBinding.run {
                title.text = mData.title
                rmbNum.text = mData.max_reward
                // A missing answer count is treated as 0, so a row with no data shows 0 / goal and
                // an empty bar.
                val correctNUm = mData.daily_correct_answer_num ?: 0
                val goalNum = mData.goal_num
                tvProgress.text = "${correctNUm} / ${goalNum}"
                // With goalNum 10 and 4 correct answers, the bar is four-tenths full next to the
                // text 4 / 10.
                progressBar.max = goalNum
                progressBar.progress = correctNUm
            }

            viewBinding.run {
                // 按达成状态设置按钮背景和文字
                var bgRes = R.drawable.bg_task_not_get
                var txt = ResourceUtils.getString(R.string.task_no_finish)
                // A task_status that matches none of the three constants keeps the unfinished
                // defaults set above.
                when (mData.task_status) {
                    WithdrawListConstants.unfinished -> {
                        bgRes = R.drawable.bg_task_not_get
                        txt = ResourceUtils.getString(R.string.task_no_finish)
                    }

                    WithdrawListConstants.claimable -> {
                        bgRes = R.drawable.bg_task_can_get
                        txt = ResourceUtils.getString(R.string.task_get)
                    }

                    // Claimed tasks keep the claim label but use the finished background, so only
                    // the background tells them apart from claimable ones.
                    WithdrawListConstants.claimed -> {
                        bgRes = R.drawable.bg_task_finished
                        txt = ResourceUtils.getString(R.string.task_get)
                    }
                }
                startBtn.setBackgroundResource(bgRes)
                startBtn.text = txt
            }
            // Taps are taken on the whole row container, not on startBtn, and itemAction receives
            // the task whatever its status.
            viewBinding.flContainer.setOnClickListener {
                itemAction(mData)
            }
        }
    }
}
