/*
 * Lists one author's poems with pull-to-refresh and paged loading. The author comes in as a
 * parcelable extra set by start(). init() finishes the screen if that extra is missing; otherwise
 * it builds the views, registers the result listener and triggers an automatic refresh. Refresh
 * and load-more both call getSampleReels. Results return through onSampleReels, which ends the
 * matching indicator, updates the state view for first-page loads, and replaces or appends the
 * adapter rows.
 */
package com.alvaza.poetry.ui.reels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cm.lib.utils.ScreenUtils
import com.alvaza.poetry.bean.AuthorBean
import com.alvaza.poetry.bean.SampleReelsBean
import com.alvaza.poetry.core.PoetryFactories
import com.alvaza.poetry.core.poetry.PoetryListener
import com.alvaza.poetry.core.poetry.PoetryView
import com.alvaza.poetry.databinding.ActivitySampleReelsBinding
import com.model.base.base.BaseActivity
import com.model.base.utils.setTransparentStatusBar
import com.model.base.view.StateView

class SampleReelsActivity : BaseActivity<ActivitySampleReelsBinding>() {
    private lateinit var authorInfo: AuthorBean
    private val adapter = SampleReelsAdapter()
    override fun initViewBinding(inflater: LayoutInflater): ActivitySampleReelsBinding {
        return ActivitySampleReelsBinding.inflate(inflater)
    }

    private val poetryMgr = PoetryFactories.getInstance().createInstance(PoetryView::class.java)
    override fun init() {
        super.init()
        setTransparentStatusBar()
        // With no author there is nothing to query, so the activity finishes and returns before
        // any view or listener setup.
        authorInfo = getAuthorInfo(intent) ?: run {
            finish()
            return
        }
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        viewBinding.toolBar.setTitle(authorInfo.author_name)
        // The state view's retry action reloads the first page.
        stateView.attach(viewBinding.root) {
            getSampleReels(false)
        }
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets a 5dp inset on all four sides, so two neighbouring items end up
                // 10dp apart.
                ScreenUtils.dp2px(this@SampleReelsActivity, 5f).run {
                    outRect.set(this, this, this, this)
                }
            }
        })
        viewBinding.recycleView.adapter = adapter
        viewBinding.smartRefresh.setOnRefreshListener {
            // A refresh turns load-more back on and empties the list before page one is requested
            // again.
            viewBinding.smartRefresh.setEnableLoadMore(true)
            adapter.replaceAll(arrayListOf())
            getSampleReels(false)
        }
        viewBinding.smartRefresh.setOnLoadMoreListener {
            getSampleReels(true)
        }
    }

    private fun getSampleReels(isLoadMore: Boolean) {
        // Only first-page loads show the full-screen loading state; load-more relies on the
        // refresh layout's own indicator.
        if (!isLoadMore) {
            stateView.setState(StateView.State.STATE_LOADING)
        }
        poetryMgr.getSampleReels(isLoadMore, authorInfo.author_id)
    }

    private fun initListener() {
        poetryMgr.addListener(this, object : PoetryListener {
            override fun onSampleReels(isSuccess: Boolean, isLoadMore: Boolean, hasMore: Boolean, reelsBean: SampleReelsBean?) {
                // A load-more ends as normal or as no-more-data, depending on hasMore; a
                // first-page load ends the refresh.
                if (isLoadMore) {
                    if (hasMore) viewBinding.smartRefresh.finishLoadMore()
                    else viewBinding.smartRefresh.finishLoadMoreWithNoMoreData()
                } else viewBinding.smartRefresh.finishRefresh()
                // Only first-page results switch the state view to data or error, so a failed
                // load-more leaves the existing rows on screen.
                if (!isLoadMore) {
                    stateView.setState(if (isSuccess) StateView.State.STATE_DATA else StateView.State.STATE_ERROR)
                }
                // A null bean or a null list changes nothing; otherwise page one replaces the rows
                // and later pages are appended.
                if (isSuccess && reelsBean != null) {
                    reelsBean.list?.let {
                        if (isLoadMore) adapter.addAll(it.toMutableList())
                        else adapter.replaceAll(it.toMutableList())
                    }
                }
            }
        })
    }

    private fun initData() {
        viewBinding.smartRefresh.autoRefresh()
    }

    companion object {
        private const val KEY_AUTHOR_INFO = "author_info"
        fun start(context: Context, authorInfo: AuthorBean) {
            val intent = Intent(context, SampleReelsActivity::class.java).apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(KEY_AUTHOR_INFO, authorInfo)
            }
            context.startActivity(intent)
        }

        /**
         * Returns null when the extra is absent, and init() then finishes the screen.
         */
        fun getAuthorInfo(intent: Intent): AuthorBean? {
            return intent.getParcelableExtra(KEY_AUTHOR_INFO)
        }
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        // Rebinding every row lets the view holders apply their text sizes again.
        adapter.notifyDataSetChanged()
    }
}
