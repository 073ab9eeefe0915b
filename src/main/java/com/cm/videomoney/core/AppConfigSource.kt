package com.cm.videomoney.core

import cm.logic.utils.ConfigSource

/**
 * This build's settings for AppConfig.init: the cloud config and logs go to the app's server.
 */
class AppConfigSource : ConfigSource {
    override fun isUseSubdomainHosts(): Boolean = false

    override fun getBaseDomain(): String = ApiUrls.host()

    override fun getReportKey(): String = "com.talent.happy.knowledge"

    override fun getExtraKey(): String = "com.talent.happy.knowledge"

    override fun isDebugMode(): Boolean = false

    override fun getChannel(): String = "TT"

    override fun getMedium(): String = "app"
}
