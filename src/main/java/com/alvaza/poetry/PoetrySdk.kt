/*
 * Sets up the SDK: stores the application in the shared factory, hands that factory to JsonUtils
 * and sets the host that ApiConfig builds request URLs from.
 */
package com.alvaza.poetry

import android.app.Application
import cm.lib.utils.JsonUtils
import com.alvaza.poetry.core.ApiConfig
import com.alvaza.poetry.core.PoetryFactories

object PoetrySdk {
    fun init(application: Application, server: String) {
        PoetryFactories.getInstance().application = application
        JsonUtils.install(PoetryFactories.getSharedInstance())
        ApiConfig.host = server
    }
}
