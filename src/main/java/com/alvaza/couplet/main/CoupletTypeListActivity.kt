/*
 * Shows a paged list of couplets for the category key in "item", with pull-to-refresh and
 * load-more. mMenuPage is shared by the refresh listener, the load-more listener and the presenter
 * callback. Refresh resets it to 1 and load-more increments it. The callback clears the adapter
 * only when the page is 1, so the first page replaces the list and later pages append to it. init
 * reads the extras before initView so that item is set before any request is sent.
 */
package com.alvaza.couplet.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvaza.couplet.bean.CoupletContentListTypeMenu
import com.alvaza.couplet.core.CoupletFactory
import com.alvaza.couplet.core.couplet.CoupletPresenter
import com.alvaza.couplet.core.couplet.CoupletView
import com.alvaza.couplet.databinding.ActivityCoupletTypeListBinding
import com.alvaza.couplet.main.adapter.CoupletContentListAdapter
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.view.StateView

class CoupletTypeListActivity : BaseActivity<ActivityCoupletTypeListBinding>() {
    companion object {
        fun launchTypeList(activity: Activity, item: String, title: String) {
            val intent = Intent(activity, CoupletTypeListActivity::class.java)
            intent.putExtra("item", item)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityCoupletTypeListBinding {
        return ActivityCoupletTypeListBinding.inflate(inflater)
    }

    private lateinit var mAdapter: CoupletContentListAdapter
    private val coupletKnowledgeMgr: CoupletPresenter = CoupletFactory.sInstance.createInstance(CoupletPresenter::class.java)
    /**
     * The current page number, starting at 1. The presenter callback also reads it to decide
     * whether to replace or append.
     */
    private var mMenuPage = 1
    /**
     * The category key, or empty when the extra is missing. The listeners read this field each
     * time they fire.
     */
    private var item: String = ""

    override fun init() {
        item = intent.getStringExtra("item") ?: ""
        val title = intent.getStringExtra("title")
        viewBinding.viewToolbar.setTitle(title)
        ActivityUtils.setup(this)
        initView()
        initListener()
    }

    private fun initView() {
        stateView.attach(viewBinding.flContainer) { stateView.setState(StateView.State.STATE_LOADING) }
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter = CoupletContentListAdapter()
        viewBinding.recycleView.adapter = mAdapter
        // For example, after pages 1 to 3 have loaded, a refresh sets the page to 1, and the
        // callback then clears the adapter and shows a fresh first page.
        viewBinding.smartRefresh.setOnRefreshListener {
            mMenuPage = 1
            coupletKnowledgeMgr.loadCoupletList(item, mMenuPage)
        }
        viewBinding.smartRefresh.setOnLoadMoreListener {
            // The page is incremented before the request, so a value of 2 becomes 3 and page 3 is
            // requested and appended.
            mMenuPage++
            coupletKnowledgeMgr.loadCoupletList(item, mMenuPage)
        }
    }

    private fun initListener() {
        // The first request uses page 1, so its result replaces whatever the adapter holds.
        stateView.setState(StateView.State.STATE_LOADING)
        coupletKnowledgeMgr.loadCoupletList(item, mMenuPage)
        coupletKnowledgeMgr.addListener(this, object : CoupletView {
            override fun showContentList(mData: CoupletContentListTypeMenu) {
                stateView.setState(StateView.State.STATE_DATA)

                // The callback does not know which request it answers; it relies on mMenuPage as
                // it stands when the data arrives.
                if (mMenuPage == 1) {
                    mAdapter.clearData()
                }
                mAdapter.addData(mData.list)
                // Both finish calls run on every delivery, which ends whichever gesture (refresh
                // or load-more) was active.
                viewBinding.smartRefresh.finishRefresh()
                viewBinding.smartRefresh.finishLoadMore()
            }
        })
    }

    /**
     * Rebinds every row so the rows pick up the new font size.
     */
    override fun fontSizeChange() {
        mAdapter.notifyDataSetChanged()
    }
}
