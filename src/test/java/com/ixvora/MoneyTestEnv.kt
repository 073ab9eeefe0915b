package com.ixvora

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cm.logic.core.config.module.ConfigModule
import cm.logic.utils.AppConfig
import cm.logic.utils.ConfigSource
import cm.logic.utils.ServiceLocator
import org.json.JSONObject
import com.google.gson.JsonParser
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.sound.SoundPlayer
import com.ixvora.core.video.VideoPresenter
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils
import com.model.base.utils.saveToken
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The money module started as the app starts it, against the server stand-in, with a signed-in device. */
class MoneyTestEnv {
    val server: StubServer = StubServer.start(0)
    val app: Application = RuntimeEnvironment.getApplication()
    val token: String

    init {
        System.setProperty("app.server.host", server.host())
        AppConfig.init(app, Source(server.host()), false)
        FactoryRegistry.getInstance().application = app
        // the cloud config as the start fetches it; the mediation is handed its section
        var config: JSONObject? = null
        ServiceLocator.getService(ConfigModule::class.java).init(0, 0)
        waitFor {
            val stored = ServiceLocator.getService(ConfigModule::class.java).getConfig()
            config = stored.optJSONObject("data") ?: stored
            config!!.has("mediation")
        }
        ServiceLocator.getMediationManager().Deserialization(config!!.getJSONObject("mediation"))
        ApiConfig.host = "api.service.example"
        FactoryRegistry.getInstance().createInstance(SoundPlayer::class.java).load()
        var got: String? = null
        RequestUtils.requestData(ApiConfig.buildUrl("/api/v1/video_brush/login"), emptyMap()) {
            got = JsonParser.parseString(ApiHelper.responseToString(it)).asJsonObject
                .getAsJsonObject("data").get("access_token").asString
        }
        waitFor { got != null }
        token = got!!
        saveToken(token)
        ApiHelper.setWechatBind(false)
    }

    fun state() = server.state(token)!!

    private class Source(val host: String) : ConfigSource {
        override fun isUseSubdomainHosts() = false
        override fun getBaseDomain() = host
        override fun getReportKey() = "com.talent.happy.knowledge"
        override fun getExtraKey() = "com.talent.happy.knowledge"
        override fun isDebugMode() = false
        override fun getChannel() = "TT"
        override fun getMedium() = "app"
    }

    /** Answers the first [count] video questions rightly, through the app's own answer call. */
    fun answerRight(count: Int) {
        val videos = JsonParser.parseString(
            java.io.File("stubs/server/data/videos.json").readText()
        ).asJsonObject.getAsJsonArray("videos")
        val presenter = FactoryRegistry.getInstance().createInstance(VideoPresenter::class.java)
        val before = state().get("correct").asInt
        for (i in 0 until count) {
            val v = videos[i].asJsonObject
            presenter.showAlert("1", v.get("id").asString, v.get("id").asString + "_" + v.get("right").asInt, 1)
        }
        waitFor { state().get("correct").asInt == before + count }
        idle()
    }

    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        server.stop()
        System.clearProperty("app.server.host")
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Lets the HTTP threads answer and their callbacks run on the main looper. */
        fun waitFor(condition: () -> Boolean) {
            for (i in 0 until 400) {
                idle()
                if (condition()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        private val opened = mutableListOf<ActivityController<*>>()

        /** Opens an activity; the ones opened are destroyed at stop, so no listener outlives its test. */
        fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

        fun host(fragment: Fragment): AppCompatActivity {
            val activity = open(AppCompatActivity::class.java)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return activity
        }
    }
}
