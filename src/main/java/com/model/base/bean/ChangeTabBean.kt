package com.model.base.bean

import com.model.base.tab.TabType

/**
 * Posted with "event_change_tab": the tab to show and where the request came from.
 */
data class ChangeTabBean(val type: TabType, val from: String)
