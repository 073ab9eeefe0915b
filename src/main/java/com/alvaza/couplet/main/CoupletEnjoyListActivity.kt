/*
 * Lists the couplet enjoy types in a two-column grid. init puts the state view in the loading
 * state and builds the adapter, then registers a CoupletView with the presenter and asks for the
 * types. When the callback arrives, it switches the state view to data and appends the list.
 * Tapping a type opens CoupletTypeListActivity with that type's id and title.
 */
package com.alvaza.couplet.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.alvaza.couplet.bean.CoupletEnjoyTypeMenu
import com.alvaza.couplet.core.CoupletFactory
import com.alvaza.couplet.core.couplet.CoupletPresenter
import com.alvaza.couplet.core.couplet.CoupletView
import com.alvaza.couplet.databinding.ActivityCoupletEnjoyListBinding
import com.alvaza.couplet.main.adapter.CoupletEnjoyTypeAdapter
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import com.model.base.view.StateView

class CoupletEnjoyListActivity : BaseActivity<ActivityCoupletEnjoyListBinding>() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CoupletEnjoyListActivity::class.java))
        }
    }

    /**
     * This is obtained from CoupletFactory when the activity object is constructed, before init
     * runs.
     */
    private val coupletKnowledgeMgr: CoupletPresenter =
        CoupletFactory.sInstance.createInstance(CoupletPresenter::class.java)
    /**
     * This is assigned in initView. initView runs before initListener, so the callback finds it
     * set.
     */
    private lateinit var mAdapter: CoupletEnjoyTypeAdapter

    override fun initViewBinding(inflater: LayoutInflater): ActivityCoupletEnjoyListBinding {
        return ActivityCoupletEnjoyListBinding.inflate(inflater)
    }

    override fun init() {
        ActivityUtils.setup(this)
        initView()
        initListener()
    }

    private fun initView() {
        stateView.let {
            // The loading state is set from inside the attach callback on the same stateView.
            it.attach(viewBinding.flContainer) { it.setState(StateView.State.STATE_LOADING) }
        }
        viewBinding.recycleView.apply {
            layoutManager = GridLayoutManager(this@CoupletEnjoyListActivity, 2)
            mAdapter = CoupletEnjoyTypeAdapter {
                // Here it is the tapped menu entry, and only its id and title are passed on.
                CoupletTypeListActivity.launchTypeList(this@CoupletEnjoyListActivity, it.id, it.title)
            }
            adapter = mAdapter
        }
    }

    private fun initListener() {
        coupletKnowledgeMgr.addListener(this, object : CoupletView {
            override fun showEnjoyTypes(mData: CoupletEnjoyTypeMenu) {
                stateView.setState(StateView.State.STATE_DATA)
                mAdapter.addData(mData.list)
            }
        })
        // Asked after the listener is added: the menu is built at once and would reach no one before.
        coupletKnowledgeMgr.loadEnjoyTypes()
    }
    override fun fontSizeChange() {
        // Binds every item again after a font size change.
        mAdapter.notifyDataSetChanged()
    }
}
