/*
 * Builds the tab list from the cloud config's tabList names and keeps the last loaded list for
 * position lookups. loadTabs must run, directly or through createAdapter, before getCachedTabs or
 * indexOf return anything but an empty list or -1.
 */
package com.cm.videomoney.view

import com.cm.videomoney.core.VideoMoneyFactory
import com.cm.videomoney.core.config.CloudConfig
import com.model.base.tab.TabType

object TabManager {

    private var cachedTabs: List<TabType> = ArrayList()

    fun createAdapter(): TabSource = TabPagerAdapter(loadTabs())

    fun getCachedTabs(): List<TabType> = cachedTabs

    /**
     * A name that is not a TabType constant makes valueOf throw; it is logged and skipped. A type
     * whose createFragment returns null is also skipped, and the fragment built for that check is
     * dropped. Example: ["task", "foo", "cash"] loads as [task, cash].
     */
    fun loadTabs(): List<TabType> {
        val tabNames = VideoMoneyFactory.getInstance().createInstance(CloudConfig::class.java).tabList()
        return tabNames.mapNotNull { name ->
            try {
                val tab = TabType.valueOf(name)
                if (TabFactory.createFragment(tab) != null) tab else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.also { cachedTabs = it }
    }

    /**
     * Returns -1 when the type was filtered out or no list has been loaded yet.
     */
    fun indexOf(tabType: TabType): Int {
        return cachedTabs.indexOfFirst { it == tabType }
    }
}
