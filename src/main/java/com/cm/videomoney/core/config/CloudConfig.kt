package com.cm.videomoney.core.config

import cm.lib.core.api.CoreService

/**
 * Settings the app reads from the cloud config (/api/v7/config).
 */
interface CloudConfig : CoreService {
    /**
     * TabType names in display order.
     */
    fun tabList(): List<String>
}
