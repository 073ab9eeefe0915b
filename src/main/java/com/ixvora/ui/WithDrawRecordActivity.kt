/*
 * Lists withdrawal records page by page, with pull-to-refresh and load-more. Both gestures go
 * through refresh or loadMore, which set mPageIndex and ask WithdrawView to load that page.
 * Results come back through the MoneyView callback, which either replaces the adapter data or
 * appends to it. init registers the listener before its first refresh call, so the result of the
 * first load is not missed.
 */
package com.ixvora.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cm.logic.utils.DensityUtil
import cm.lib.utils.ResourceUtils
import com.ixvora.R
import com.ixvora.adapter.WithDrawRecordAdapter
import com.ixvora.bean.WithdrawRecordBean
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.money.MoneyView
import com.ixvora.core.money.WithdrawView
import com.ixvora.databinding.ActivityWithdrawRecordBinding
import com.ixvora.utils.RecycleViewDivider
import com.model.base.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class WithDrawRecordActivity: BaseActivity<ActivityWithdrawRecordBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WithDrawRecordActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: WithDrawRecordAdapter
    val mMoneyMgr: WithdrawView = FactoryRegistry.getInstance().createInstance(
        WithdrawView::class.java)
    /**
     * Pages start at 1. refresh resets the index to 1, and each loadMore advances it by one before
     * loading.
     */
    private var mPageIndex = 1

    override fun init() {
        super.init()
        val recycleView = viewBinding.recycleView
        recycleView.layoutManager = LinearLayoutManager(this)
        // Tapping a row does nothing.
        mAdapter = WithDrawRecordAdapter {
        }
        recycleView.adapter = mAdapter
        recycleView.addItemDecoration(RecycleViewDivider(recycleView.context, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(this, 10f), ResourceUtils.getColor(R.color.theme_origin_bg), DensityUtil.dp2px(this, 0f)))
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })

        initListener()
        refresh()
    }

    private fun initListener() {
        mMoneyMgr.addListener(this, object: MoneyView {
            override fun showRecords(mData: List<WithdrawRecordBean>, refreshAll: Boolean) {
                // refreshAll true replaces the list and false appends to it, so page 2 items
                // follow the page 1 items.
                if (refreshAll) mAdapter.refreshData(mData.toMutableList()) else mAdapter.addDataAll(mData.toMutableList())
                // Both indicators are finished because the callback does not say which gesture
                // started the load.
                viewBinding.refreshLayout.finishRefresh()
                viewBinding.refreshLayout.finishLoadMore()
            }
        })
    }


    private fun refresh() {
        mPageIndex = 1
        // true tells the callback to replace the list rather than append to it.
        mMoneyMgr.loadRecords(mPageIndex, true)
    }

    private fun loadMore() {
        mPageIndex ++
        mMoneyMgr.loadRecords(mPageIndex, false)
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityWithdrawRecordBinding {
        return ActivityWithdrawRecordBinding.inflate(inflater)
    }
}
