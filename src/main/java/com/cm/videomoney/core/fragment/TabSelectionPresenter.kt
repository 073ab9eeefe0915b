package com.cm.videomoney.core.fragment

import cm.lib.utils.LogUtils
import com.model.base.tab.TabType

/**
 * Logs each tab the pager selects.
 */
class TabSelectionPresenter : TabSelectionListener {
    override fun selectTab(tabType: TabType) {
        LogUtils.logEvent("tab", tabType.name)
    }
}
