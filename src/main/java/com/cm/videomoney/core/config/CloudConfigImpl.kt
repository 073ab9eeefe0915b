package com.cm.videomoney.core.config

import cm.logic.core.config.module.ConfigModule
import cm.logic.utils.ServiceLocator
import org.json.JSONObject

/**
 * Reads "tab_list" from the cloud config; the full list is used until a config with one has
 * arrived.
 */
class CloudConfigImpl : CloudConfig {
    companion object {
        val DEFAULT_TABS = listOf("money", "task", "cash", "answer", "couplet", "poetry", "my")

        fun config(): JSONObject? = ServiceLocator.getService(ConfigModule::class.java).getConfig()
    }

    override fun tabList(): List<String> {
        val array = config()?.optJSONArray("tab_list") ?: return DEFAULT_TABS
        return (0 until array.length()).map { array.optString(it) }
    }
}
