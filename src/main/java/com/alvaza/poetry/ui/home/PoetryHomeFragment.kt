/*
 * init wires the views and listeners and then triggers a refresh. Refresh and the state view's
 * retry request the first page, load-more the next, all through poetryMgr.getAuthorList. Results
 * come back in the PoetryListener, which ends the refresh or load-more, sets the state view, and
 * then replaces or extends the adapter's list.
 */
package com.alvaza.poetry.ui.home

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cm.lib.utils.EventBus
import cm.lib.utils.ViewUtils
import cm.lib.utils.navigate
import com.alvaza.poetry.R
import com.alvaza.poetry.bean.AuthorListBean
import com.alvaza.poetry.core.PoetryFactories
import com.alvaza.poetry.core.poetry.PoetryListener
import com.alvaza.poetry.core.poetry.PoetryView
import com.alvaza.poetry.databinding.FragmentPoetryHomeBinding
import com.model.base.base.BaseFragment
import com.model.base.view.StateView

/**
 * The poetry tab (route /poetry/PoetryHomeFragment): the poets, page by page; a poet opens their works.
 */
class PoetryHomeFragment : BaseFragment<FragmentPoetryHomeBinding>() {
    /**
     * The poetry presenter, looked up by its view interface; its results reach this fragment
     * through the listener added in initListener.
     */
    private val poetryMgr = PoetryFactories.getInstance().createInstance(PoetryView::class.java)
    private val adapter = AuthorAdapter()

    override fun initViewBinding(inflater: LayoutInflater): FragmentPoetryHomeBinding =
        FragmentPoetryHomeBinding.inflate(inflater)

    override fun init() {
        initView()
        initListener()
        // Fires the refresh listener, which loads the first page.
        viewBinding.smartRefresh.autoRefresh()
    }

    private fun initView() = viewBinding.run {
        tvTitle.text = getString(R.string.tab_text_poetry)
        ViewUtils.show(tvFontSize)
        // Retry from the error state reloads the first page.
        stateView.attach(smartRefresh) { getAuthorList(false) }
        recycleView.layoutManager = LinearLayoutManager(requireContext())
        recycleView.adapter = adapter
        smartRefresh.setOnRefreshListener {
            // A refresh turns load-more back on before the first page is requested.
            smartRefresh.setEnableLoadMore(true)
            getAuthorList(false)
        }
        smartRefresh.setOnLoadMoreListener { getAuthorList(true) }
    }

    private fun getAuthorList(isLoadMore: Boolean) {
        // Only a first-page load shows the loading state; a further page keeps the list on screen.
        if (!isLoadMore) stateView.setState(StateView.State.STATE_LOADING)
        poetryMgr.getAuthorList(isLoadMore)
    }

    private fun initListener() {
        viewBinding.ivSetting.setOnClickListener { navigate("/app/SettingActivity") }
        viewBinding.tvFontSize.setOnClickListener { EventBus.post("event_type_show_font_size_dialog") }
        poetryMgr.addListener(this, object : PoetryListener {
            override fun onAuthorList(success: Boolean, loadMore: Boolean, hasMoreData: Boolean, data: AuthorListBean?) {
                // Load-more ends with or without the no-more-data state depending on hasMoreData;
                // a refresh sets the data or error state from success.
                if (loadMore) {
                    if (hasMoreData) viewBinding.smartRefresh.finishLoadMore()
                    else viewBinding.smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    viewBinding.smartRefresh.finishRefresh()
                    stateView.setState(if (success) StateView.State.STATE_DATA else StateView.State.STATE_ERROR)
                }
                val list = data?.list
                // A failed result or a null list leaves the list as it was; a first page replaces
                // it, a later page is appended.
                if (success && list != null) {
                    if (loadMore) adapter.addAll(list) else adapter.replaceAll(list)
                }
            }
        })
    }

    /**
     * Rebinds all rows after the font size changes.
     */
    override fun fontSizeChange() {
        super.fontSizeChange()
        adapter.notifyDataSetChanged()
    }
}
