/*
 * Builds full request URLs from a host lookup and a path, wrapping the host in HTTPS and appending
 * a fixed trailing segment.
 */
package com.cm.videomoney.core

import cm.lib.utils.UrlUtils

object ApiUrls {
    private const val configPath = "/api/v1/video_brush/gold_coin/config"
    private const val receiveCoinPath = "/api/v1/video_brush/gold_coin/receive_coin"
    private const val alipayBindPath = "/api/v1/video_brush/gold_coin/alipay_bind"
    private const val wechatBindPath = "/api/v1/video_brush//wechat_bind"
    private const val accountPath = "/api/v1/video_brush/gold_coin/account"
    private const val cashoutListPath = "/api/v1/video_brush/gold_coin/cashout_list"
    private const val cashoutPath = "/api/v1/video_brush/gold_coin/cashout"

    /**
     * The app's server: the app.server.host setting, else the host the app names.
     */
    fun host(): String = UrlUtils.host("api.service.example")

    fun buildUrl(path: String): String {
        return "https://" + host() + path+"/com.talent.happy.knowledge"
    }
}
