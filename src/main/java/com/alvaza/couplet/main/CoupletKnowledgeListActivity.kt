/*
 * Shows a list of knowledge articles for the type the launcher passed in, and opens an article
 * detail screen when a row is tapped. launchKnowledgeList packs the "type" and "title" extras;
 * initView reads the title for the toolbar, and initListener sends the type to the presenter.
 * initView has to run before initListener, because the presenter callback writes into mAdapter,
 * which is lateinit and only assigned in initView. The state view starts in loading and switches
 * to data once a list arrives.
 */
package com.alvaza.couplet.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvaza.couplet.bean.CoupletKnowledgeListMenu
import com.alvaza.couplet.core.CoupletFactory
import com.alvaza.couplet.core.couplet.CoupletPresenter
import com.alvaza.couplet.core.couplet.CoupletView
import com.alvaza.couplet.databinding.ActivityCoupletBaseKnowListBinding
import com.alvaza.couplet.main.adapter.CoupletKnowledgeListAdapter
import com.alvaza.couplet.utils.GridSpaceItemDecoration
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.view.StateView
import com.scwang.smartrefresh.layout.util.SmartUtil

class CoupletKnowledgeListActivity : BaseActivity<ActivityCoupletBaseKnowListBinding>() {
    companion object {
        /**
         * The "type" and "title" keys must match the keys that initView and initListener read
         * back.
         */
        fun launchKnowledgeList(activity: Activity, type: String, title: String) {
            val intent = Intent(activity, CoupletKnowledgeListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityCoupletBaseKnowListBinding {
        return ActivityCoupletBaseKnowListBinding.inflate(inflater)
    }

    private lateinit var mAdapter: CoupletKnowledgeListAdapter
    /**
     * The presenter comes from the shared factory when the activity object is constructed, before
     * init runs.
     */
    private val coupletKnowledgeMgr: CoupletPresenter = CoupletFactory.sInstance.createInstance(CoupletPresenter::class.java)

    override fun init() {
        ActivityUtils.setup(this)
        initView()
        initListener()
    }

    private fun initView() {
        val title = intent.getStringExtra("title")
        viewBinding.viewToolbar.setTitle(title)
        stateView.attach(viewBinding.flContainer) { stateView.setState(StateView.State.STATE_LOADING) }
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        // The click lambda gets the tapped item and passes only its title and content to the
        // detail screen.
        mAdapter = CoupletKnowledgeListAdapter {
            CoupletContentDetailArticalActivity.start(this@CoupletKnowledgeListActivity, it.title, it.content)
        }
        viewBinding.recycleView.adapter = mAdapter
        // Single-column spacing of 5dp, converted to pixels through SmartUtil.dp2px.
        viewBinding.recycleView.addItemDecoration(GridSpaceItemDecoration(1, SmartUtil.dp2px(5f), 0))
    }

    private fun initListener() {
        val type = intent.getStringExtra("type")
        // A missing "type" extra falls back to an empty string, so the presenter never gets null.
        coupletKnowledgeMgr.loadKnowledgeList(type ?: "")
        coupletKnowledgeMgr.addListener(this, object : CoupletView {
            override fun showKnowledgeList(mData: CoupletKnowledgeListMenu) {
                stateView.setState(StateView.State.STATE_DATA)
                // addData appends, and nothing clears the adapter here, so each delivery adds to
                // the rows already shown.
                mAdapter.addData(mData.list)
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
