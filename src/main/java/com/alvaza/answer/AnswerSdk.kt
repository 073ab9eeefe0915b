/*
 * Initializes the answer module: the factory gets the application first, its core factory is then
 * installed into JsonUtils, and the server host is stored for URL building.
 */
package com.alvaza.answer

import android.app.Application
import cm.lib.utils.JsonUtils
import com.alvaza.answer.core.AnswerFactory
import com.alvaza.answer.core.ServerUrl

object AnswerSdk {
    /**
     * 初始化配置
     *
     * @param application 应用实例
     * @param server      服务器地址
     */
    fun init(application: Application, server: String) {
        AnswerFactory.getAnswerFactory().init(application)
        JsonUtils.install(AnswerFactory.getCoreFactory())
        ServerUrl.serverHost = server
    }
}
