package com.cm.videomoney.utils

import android.app.Application
import android.content.Context
import cm.logic.utils.AppConfig
import cm.push.PushFactory
import cm.push.initializer.PushInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.alvaza.answer.AnswerSdk
import com.alvaza.poetry.PoetrySdk
import com.cm.videomoney.core.AppConfigSource
import com.cm.videomoney.core.ApiUrls
import com.cm.videomoney.core.VideoMoneyFactory
import com.cm.videomoney.core.login.LoginManager
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.sound.SoundPlayer

object AppInitializer {
    /** The application set up last: a new Application (a new process, or a test) is set up again. */
    private var initialized: Context? = null

    fun init(context: Context) {
        // The flag is set only after both steps return. If one throws, the next call runs both
        // again.
        if (initialized !== context.applicationContext) {
            initBase(context)
            initExtras(context)
            initialized = context.applicationContext
        }
    }

    /**
     * Factories, server host, config, routes: what every screen needs before it opens.
     */
    fun initBase(context: Context) {
        val app = context.applicationContext as Application
        VideoMoneyFactory.instance.application = app
        FactoryRegistry.getInstance().application = app
        ApiConfig.host = ApiUrls.host()
        AppConfig.init(app, AppConfigSource(), false)
        seedRoutes(app)
        ARouter.init(app)
    }

    /**
     * The tab modules, sounds and the device login.
     */
    fun initExtras(context: Context) {
        val app = context.applicationContext as Application
        AnswerSdk.init(app, ApiUrls.host())
        PoetrySdk.init(app, ApiUrls.host())
        FactoryRegistry.getInstance().createInstance(SoundPlayer::class.java).load()
        PushFactory.getInstance().createInstance(PushInitializer::class.java).initialize(app)
        LoginManager.login { _, _ -> }
    }

    /**
     * ARouter reads its route tables from this cache when no build plugin registered them (see
     * LogisticsCenter); the Root and Providers tables of the app and of arouter-api are listed.
     */
    private fun seedRoutes(app: Application) {
        val pi = app.packageManager.getPackageInfo(app.packageName, 0)
        val prefix = "com.alibaba.android.arouter.routes.ARouter$$"
        val tables = listOf("Root$\$arouterapi", "Providers$\$arouterapi", "Root$\$CMMoneyTask",
            "Providers$\$CMMoneyTask", "Root$\$app").map { prefix + it }.toSet()
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", pi.versionName)
            .putInt("LAST_VERSION_CODE", pi.versionCode)
            .commit()
    }
}
