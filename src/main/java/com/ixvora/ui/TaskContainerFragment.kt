/*
 * Shows the task list and the user's balance, and turns taps on tasks into either a tab switch or
 * a reward dialog. TaskManager sends task data through TaskCallback into TaskListAdapter.
 * UserPresenter sends balance changes through BalanceListener to the number label. init runs
 * initView before initListener, so the adapter exists before any task callback can reach it.
 * onResume reloads the tasks and redraws the balance each time the fragment comes back.
 */
package com.ixvora.ui

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cm.lib.utils.EventBus
import cm.logic.utils.DensityUtil
import cm.lib.utils.ResourceUtils
import com.ixvora.R
import com.ixvora.report.EventTracker
import com.ixvora.report.RewardReporter
import com.ixvora.report.TaskReporter
import com.ixvora.adapter.TaskListAdapter
import com.ixvora.adapter.WithdrawListConstants
import com.ixvora.bean.TaskListBean
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.task.TaskCallback
import com.ixvora.core.task.TaskManager
import com.ixvora.core.user.BalanceListener
import com.ixvora.core.user.UserPresenter
import com.ixvora.databinding.FragmentTaskContainerBinding
import com.ixvora.dialog.EveryDayWithDrawDialog
import com.ixvora.dialog.redpack.ReceiveMoneyDialog
import com.ixvora.utils.RecycleViewDivider
import com.model.base.base.BaseFragment
import com.model.base.bean.ChangeTabBean
import com.model.base.tab.TabType
import com.model.base.utils.ActivityUtils

class TaskContainerFragment: BaseFragment<FragmentTaskContainerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): TaskContainerFragment {
            return TaskContainerFragment()
        }
    }

    /**
     * Both managers come from FactoryRegistry when the fragment is constructed, before any view
     * exists.
     */
    private val mTaskMgr: TaskManager = FactoryRegistry.getInstance().createInstance(TaskManager::class.java)
    private val mUserMgr: UserPresenter = FactoryRegistry.getInstance().createInstance(UserPresenter::class.java)
    /**
     * Assigned in initView. onTasksLoaded writes to it, so it must be assigned before tasks are
     * loaded.
     */
    private lateinit var mAdapter: TaskListAdapter

    override fun init() {
        initView()
        initListener()
        initAd()
    }

    private fun initView() {
        ActivityUtils.setup(requireActivity())
        viewBinding.tiXianImage.setOnClickListener {
            EveryDayWithDrawDialog(requireActivity() as AppCompatActivity).show()
        }
        val recycleView = viewBinding.recycleView
        recycleView.layoutManager = LinearLayoutManager(requireActivity())
        // Each row tap passes its TaskListBean here. A row whose task_status matches neither
        // constant does nothing.
        mAdapter = TaskListAdapter { bean ->
            // first status: go to the money tab; second status: show the reward dialog
            if (bean.task_status == WithdrawListConstants.getUnfinished()) {
                EventTracker.trackTaskGo(bean.goal_num.toString())
                TaskReporter.reportGoMoneyTab()
                EventBus.post("event_change_tab", ChangeTabBean(TabType.money, "task"))
            } else if (bean.task_status == WithdrawListConstants.getClaimable()) {
                (activity)?.let {
                    // This branch runs only while the fragment is attached to an activity. Clicks
                    // are recorded by task id, with a missing id counted as 0. The reward event is
                    // tracked once per id, but the dialog opens and the reward is reported on
                    // every tap.
                    if (!mTaskMgr.isClicked(bean.id ?: 0)) {
                        EventTracker.trackTaskReward(bean.goal_num.toString())
                        mTaskMgr.recordClick(bean.id ?: 0)
                    }
                    ReceiveMoneyDialog(it as AppCompatActivity, bean).show()
                    RewardReporter.reportReward(bean.goal_num)
                }
            }
        }
        recycleView.adapter = mAdapter
        recycleView.addItemDecoration(RecycleViewDivider(recycleView.context, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(requireActivity(), 10f), ResourceUtils.getColor(R.color.white), DensityUtil.dp2px(requireActivity(), 0f)))
        // A view keeps only its latest click listener. After initView, a tap on tiXianImage posts
        // the cash tab change instead of opening the dialog set above.
        viewBinding.tiXianImage.setOnClickListener {
            EventBus.post("event_change_tab", ChangeTabBean(TabType.cash, "task"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The loaded list reaches the adapter through onTasksLoaded.
        mTaskMgr.loadTasks()
        // Shows the balance followed by the 元 suffix; for example, a balance of 1.5 shows as 1.5元.
        viewBinding.number?.text = "${mUserMgr.balance}元"
    }

    private fun initListener() {
        mTaskMgr.addListener(this, object: TaskCallback {
            override fun onMoneyUpdated(money: Float) {
                super.onMoneyUpdated(money)
                viewBinding.toastView.showMoney(money) {

                }
                // The amount is added to the local balance. Tasks are then reloaded, which sends a
                // fresh list through onTasksLoaded.
                mUserMgr.addBalance(money)
                mTaskMgr.loadTasks()
            }

            override fun onTasksLoaded(mData: List<TaskListBean>) {
                super.onTasksLoaded(mData)
                mAdapter.refreshData(mData)
            }
        })
        mUserMgr.addListener(this, object : BalanceListener {
            // force is ignored, and every update rewrites the label the same way onResume does.
            override fun onBalanceUpdated(force: Boolean) {
                viewBinding.number?.text = "${mUserMgr.balance}元"
            }
        })
    }

    private fun initAd() {

    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentTaskContainerBinding {
        return FragmentTaskContainerBinding.inflate(inflater)
    }
}
