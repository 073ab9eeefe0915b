/*
 * Receives the newly selected tab type; implementations are also disposable.
 */
package com.cm.videomoney.core.fragment

import cm.lib.core.api.Disposable
import com.model.base.tab.TabType

interface TabSelectionListener:Disposable {
    fun selectTab(tabType: TabType)
}
