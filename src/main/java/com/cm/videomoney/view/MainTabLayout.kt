/*
 * Builds one weighted tab per pager page from the cached tab list and keeps the selected tab in
 * step with the pager through a page-change listener. Tab clicks go to a settable callback.
 */
package com.cm.videomoney.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * The bottom tab bar: one MainTabView per pager page, equal widths, following the pager's page.
 */
class MainTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var onTabClick: ((View, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Clearing first makes a second setup rebuild the tabs rather than append more.
        removeAllViews()
        val tabs = TabManager.getCachedTabs()
        // A pager with no adapter gives zero tabs. Otherwise the cached tab list must hold at
        // least count entries.
        val count = pager.adapter?.count ?: 0
        for (i in 0 until count) {
            val tabView = TabFactory.createTabView(context, tabs[i])
            // onTabClick is read at click time, so the listener may be set before or after setup.
            tabView.setOnClickListener { v -> onTabClick?.invoke(v, i) }
            // Width 0 with weight 1 shares the width equally, so four tabs on 1080 px get 270 px
            // each.
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setCurrentTab(position)
        })
        setCurrentTab(pager.currentItem)
    }

    fun setCurrentTab(index: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
    }

    fun setOnTabClickListener(listener: (View, Int) -> Unit) {
        onTabClick = listener
    }
}
