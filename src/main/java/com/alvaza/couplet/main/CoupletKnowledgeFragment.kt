/*
 * The knowledge tab. It shows a two-column grid of menu entries filled from CoupletPresenter, plus
 * an image button that opens WriteCoupletActivity. The state view starts in the loading state and
 * turns to data when showKnowledgeMenu delivers entries, which are appended to the adapter. Taps
 * on entries go through intentActivity, which picks the target screen by the entry's id.
 */
package com.alvaza.couplet.main

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import cm.lib.utils.clickThrottleFirst
import com.alvaza.couplet.bean.CoupletKnowledgeMenu
import com.alvaza.couplet.bean.CoupletKnowledgeMenuBean
import com.alvaza.couplet.core.CoupletFactory
import com.alvaza.couplet.core.couplet.CoupletPresenter
import com.alvaza.couplet.core.couplet.CoupletView
import com.alvaza.couplet.databinding.FragmentCoupletKnowledgeBinding
import com.alvaza.couplet.main.adapter.CoupletKnowledgeAdapter
import com.model.base.base.BaseFragment
import com.model.base.view.StateView

class CoupletKnowledgeFragment :
    BaseFragment<FragmentCoupletKnowledgeBinding>(){
    private val coupletKnowledgeMgr: CoupletPresenter =
        CoupletFactory.sInstance.createInstance(CoupletPresenter::class.java)
    /**
     * This is assigned in initView. initView runs before initListener, so both the menu callback
     * and fontSizeChange use the same adapter.
     */
    private lateinit var mAdapter: CoupletKnowledgeAdapter

    override fun initViewBinding(inflater: LayoutInflater): FragmentCoupletKnowledgeBinding {
        return FragmentCoupletKnowledgeBinding.inflate(inflater)
    }

    override fun init() {
        initView()
        initListener()
    }

    private fun initView() {
        stateView.let {
            it.attach(viewBinding.flContainer) {
                it.setState(StateView.State.STATE_LOADING)
            }
        }
        viewBinding.recycleView.apply {
            // The fragment's context sizes a grid of two columns.
            layoutManager = GridLayoutManager(requireContext(), 2)
            mAdapter = CoupletKnowledgeAdapter { mData -> intentActivity(mData) }
            adapter = mAdapter
        }
    }

    private fun initListener() {

        coupletKnowledgeMgr.addListener(this, object : CoupletView {
            override fun showKnowledgeMenu(mData: CoupletKnowledgeMenu) {
                stateView.setState(StateView.State.STATE_DATA)
                mAdapter.addData(mData.list)
            }
        })
        // Asked after the listener is added: the menu is built at once and would reach no one before.
        coupletKnowledgeMgr.loadKnowledgeMenu()

        // The click goes through clickThrottleFirst, and activity?.let skips the launch when the
        // fragment has no host activity.
        viewBinding.coupletWriteImage.clickThrottleFirst {
            activity?.let {
                WriteCoupletActivity.launch(it)
            }
        }
    }

    override fun fontSizeChange() {
        // Binds every entry again so the current font size is applied.
        mAdapter.notifyDataSetChanged()
    }

    private fun intentActivity(mData: CoupletKnowledgeMenuBean) {
        activity?.let {
            // Ids are compared as strings. "1" opens the enjoy type list, which takes no id. Any
            // other id, for example "3", opens CoupletKnowledgeListActivity with "3" and the
            // entry's title.
            when (mData.id) {
                "1" ->
                    CoupletEnjoyListActivity.start(it)
                else -> {
                    CoupletKnowledgeListActivity.launchKnowledgeList(it, mData.id, mData.title)
                }
            }
        }

    }
}
