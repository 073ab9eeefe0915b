/*
 * Adapts a fixed tab list to TabSource and hands view and fragment creation for each position to
 * TabFactory. Positions must lie in 0 until getCount(), or the list lookup throws.
 */
package com.cm.videomoney.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.model.base.tab.TabType
import com.model.base.view.EmptyFragment

class TabPagerAdapter(
    private val tabs: List<TabType>
) : TabSource {

    override fun getCount(): Int = tabs.size

    override fun getTab(position: Int): TabType = tabs[position]

    override fun getFragment(position: Int): Fragment {
        // Falls back to EmptyFragment so a tab whose factory result is null still gets a page.
        return TabFactory.createFragment(tabs[position]) ?: EmptyFragment()
    }

    override fun createTabView(context: Context, position: Int): MainTabView {
        return TabFactory.createTabView(context, tabs[position])
    }
}
