/*
 * Builds HTTPS request URLs from the configured host, an API path and the running app's package
 * name, which becomes the last path segment.
 */
package com.ixvora.core

import cm.lib.AppHolder
import cm.lib.utils.UrlUtils

object ApiConfig {

    // 填写自己可用的host，不要带上https://
    var host: String = ""

    val instance: ApiConfig
        get() = this

    val wechatBindPath = "/api/v1/video_brush/wechat_bind"

    fun buildUrl(path: String): String {
        return "https://${UrlUtils.host(host)}${path}/${AppHolder.getApplication().packageName}"
    }
}
