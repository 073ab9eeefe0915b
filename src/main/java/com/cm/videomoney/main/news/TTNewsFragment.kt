/*
 * Measures how long the feed stays in the foreground. onResume stamps the clock and reports an
 * empty show source. onPause logs a "ttnews" "finish" event with the elapsed milliseconds as
 * readtime. init only sizes the status-bar spacer and calls the empty widget setup.
 */
package com.cm.videomoney.main.news

import android.view.LayoutInflater
import cm.lib.utils.JsonUtils
import cm.lib.utils.LogUtils
import com.cm.videomoney.analytics.MainStats
import com.cm.videomoney.base.BaseFragment
import com.cm.videomoney.databinding.FragmentTtNewsBinding
import com.cm.videomoney.utils.UiUtils
import org.json.JSONObject

class TTNewsFragment : BaseFragment<FragmentTtNewsBinding>(){
    private val TT_NEWS_KEY = "view_news_tt"
    /**
     * Set on every resume, and the lifecycle calls onResume before each onPause, so each log
     * covers one visible stretch.
     */
    private var mSaveTime:Long = 0L

    companion object {
        @JvmStatic
        fun newInstance(): TTNewsFragment {
            val fragment = TTNewsFragment()
            return fragment
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentTtNewsBinding {
        return FragmentTtNewsBinding.inflate(inflater)
    }

    override fun init() {
        viewBinding.viewStatus.layoutParams = viewBinding.viewStatus.layoutParams.apply {
            height = getStatusBarHeight()
        }
        initNewsWidget()
    }

    override fun onResume() {
        super.onResume()
        MainStats.reportShowSource("")
        mSaveTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val jsonObject = JSONObject()
        // For example, resumed at 10000 ms and paused at 25000 ms logs readtime 15000.
        JsonUtils.put(jsonObject, "readtime", System.currentTimeMillis()-mSaveTime)
        LogUtils.logEvent("ttnews", "finish", jsonObject)
    }

    /**
     * Same lookup as the host fragment: a 30dp fallback, replaced by the system status_bar_height
     * when that resource is found.
     */
    private fun getStatusBarHeight():Int{
        var statusBarHeight = UiUtils.dpToPx(30)
        try {
            val identifier: Int = resources
                .getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                statusBarHeight = resources.getDimensionPixelSize(identifier)
            }
        } catch (e: Exception) {
        }
        return statusBarHeight
    }

    private fun initNewsWidget(){
    }
}
