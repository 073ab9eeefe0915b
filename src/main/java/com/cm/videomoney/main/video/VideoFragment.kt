/*
 * Shows a video tab built from a channel array that newInstance stores in the fragment arguments.
 * init reads the array back into mChannelArr and then sets up the pager. The tab listener recolors
 * each tab's label using the select and unselect colors. It also reports the channel stored in the
 * tab's tag on both select and reselect.
 */
package com.cm.videomoney.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.cm.videomoney.R
import com.cm.videomoney.analytics.VideoStats
import com.cm.videomoney.base.BaseFragment
import com.cm.videomoney.databinding.FragmentVideoBinding
import com.cm.videomoney.utils.UiUtils
import com.google.android.material.tabs.TabLayout

class VideoFragment : BaseFragment<FragmentVideoBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(param1: IntArray) = VideoFragment().apply {
            arguments = Bundle().apply {
                putIntArray(ARG_PARAM1, param1)
            }
        }

        private const val ARG_PARAM1 = "param1"
    }

    private var mChannelArr: IntArray? = null
    private val mTabListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabText(tab, true)
                // Each tab's tag must hold an Int channel. A null tab or a null tag fails this
                // cast.
                val channel = tab?.tag as Int
                VideoStats.reportChannelClick(channel)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabText(tab, false)
            }

            /**
             * Reselecting counts like a fresh selection, so repeated taps on the same tab each
             * send a report.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabText(tab, true)
                val channel = tab?.tag as Int
                VideoStats.reportChannelClick(channel)
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater)
    }
    override fun init() {
        arguments?.let {
            // When arguments exist they must contain the array. With no arguments at all,
            // mChannelArr stays null.
            mChannelArr = it.getIntArray(ARG_PARAM1)!!
        }
        initViewPager()
    }
    /**
     * Nothing changes if the tab is null, has no custom view, or lacks tv_tab_text. Otherwise
     * checked picks the selected color and unchecked picks the unselected one.
     */
    fun updateTabText(tab: TabLayout.Tab?, checked: Boolean) {
        val tabText = tab?.customView?.findViewById<TextView>(R.id.tv_tab_text)
        tabText?.let {
            if (checked) {
                it.setTextColor(UiUtils.getColor2(R.color.color_news_select_text))
            } else {
                it.setTextColor(UiUtils.getColor2(R.color.color_news_unselect_text))
            }
        }
    }

    private fun initViewPager() {
    }
}
