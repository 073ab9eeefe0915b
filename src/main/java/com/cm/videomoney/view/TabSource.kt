/*
 * Position-indexed contract a tab host uses to count tabs and to get each tab's type, page
 * fragment and tab view.
 */
package com.cm.videomoney.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.model.base.tab.TabType

interface TabSource {
    fun getCount(): Int
    fun getTab(position: Int): TabType
    fun getFragment(position: Int): Fragment
    fun createTabView(context: Context, position: Int): MainTabView
}
