/*
 * Shows one poem's details: launch puts the PoetryBean in an intent extra, and init reads it back
 * before wiring views, the listener and the first load. initData clears the list, shows the
 * loading state and asks the poetry manager for the detail. The manager answers through
 * onPoetryList, which shows the rows or an error.
 */
package com.alvaza.poetry.ui.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvaza.poetry.bean.PoetryBean
import com.alvaza.poetry.bean.PoetryWrapBean
import com.alvaza.poetry.core.PoetryFactories
import com.alvaza.poetry.core.poetry.PoetryListener
import com.alvaza.poetry.core.poetry.PoetryView
import com.alvaza.poetry.databinding.ActivityPoetryDetailsBinding
import com.model.base.base.BaseActivity
import com.model.base.utils.setupActivity
import com.model.base.view.StateView

class PoetryDetailsActivity : BaseActivity<ActivityPoetryDetailsBinding>() {

    companion object {
        /**
         * launch writes the extra and readPoetry reads it, both under this single key.
         */
        private const val KEY_POETRY_INFO = "author_info"

        fun launch(context: Context, poetry: PoetryBean) {
            val intent = Intent(context, PoetryDetailsActivity::class.java)
            // A context that is not an Activity, such as the application context, needs a new task
            // to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(KEY_POETRY_INFO, poetry)
            context.startActivity(intent)
        }

        fun readPoetry(intent: Intent): PoetryBean? {
            return intent.getParcelableExtra(KEY_POETRY_INFO)
        }
    }

    private val poetryMgr = PoetryFactories.getInstance().createInstance(PoetryView::class.java)
    private val adapter = PoetryDetailsAdapter()

    private lateinit var poetry: PoetryBean

    override fun initViewBinding(inflater: LayoutInflater): ActivityPoetryDetailsBinding =
        ActivityPoetryDetailsBinding.inflate(inflater)

    override fun init() {
        super.init()

        setupActivity(this)

        // A missing extra closes the screen before initView, initListener and initData can read
        // the lateinit poetry field.
        poetry = readPoetry(intent) ?: return finish()

        initView()
        initListener()
        initData()
    }

    private fun initView() = viewBinding.run {
        toolBar.setTitle(poetry.title)

        // The state view's retry action reruns initData, so each retry repeats the clear-and-load
        // sequence.
        stateView.attach(root) {
            initData()
        }

        recycleView.layoutManager = LinearLayoutManager(this@PoetryDetailsActivity)
        recycleView.adapter = adapter
    }

    private fun initListener() {
        // This listener is registered before initData makes the first load request, so it is in
        // place when the first result comes back.
        poetryMgr.addListener(this, object : PoetryListener {
            override fun onPoetryList(success: Boolean, list: List<PoetryWrapBean>?) {
                // A failure and a null list both show the error state. A successful empty list
                // shows the data state with no rows.
                if (success && list != null) {
                    stateView.setState(StateView.State.STATE_DATA)
                    adapter.replaceAll(list.toMutableList())
                } else {
                    stateView.setState(StateView.State.STATE_ERROR)
                }
            }
        })
    }

    private fun initData() {
        // Clearing first means a retry never shows stale rows under the loading state.
        adapter.replaceAll(mutableListOf())
        stateView.setState(StateView.State.STATE_LOADING)

        poetryMgr.loadDetail(poetry.id)
    }
}
