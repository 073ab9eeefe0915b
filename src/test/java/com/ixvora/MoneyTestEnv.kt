package com.ixvora

import androidx.viewpager.widget.ViewPager
import com.cm.videomoney.AppLauncher
import com.cm.videomoney.main.MainActivity
import com.google.gson.JsonParser
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.video.VideoPresenter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import stubs.server.StubServer

/** The server stand-in for the task and cash tab tests, which run the app from its start. */
abstract class MoneyTestEnv {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("app.server.host", "127.0.0.1:" + server.port())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * The app from its start, as a new install: its own storage, so a new device id and a new user
     * on the stand-in, signed in before the tabs are used.
     */
    fun startMain(): MainActivity {
        val main = AppLauncher.startMain()
        waitFor { server.state(com.model.base.utils.getToken())?.get("deviceId")?.asString == cm.lib.utils.MmkvUtils.getString("device_id") }
        return main
    }

    /** The screen closes, and the next test's app starts as a new install. */
    @After
    fun closeMain() = AppLauncher.closeMain()

    /** The user the last start signed in. */
    fun user() = server.state(server.tokens().last())!!

    /** Answers the first [count] video questions rightly, through the app's own answer call. */
    fun answerRight(count: Int) {
        val videos = JsonParser.parseString(java.io.File("stubs/server/data/videos.json").readText())
            .asJsonObject.getAsJsonArray("videos")
        val presenter = FactoryRegistry.getInstance().createInstance(VideoPresenter::class.java)
        for (i in 0 until count) {
            val v = videos[i].asJsonObject
            presenter.submitAnswer("1", v.get("id").asString, v.get("id").asString + "_" + v.get("right").asInt, 1)
        }
        waitFor { user().get("correct").asInt >= count } // the first videos again count once
        AppLauncher.idle() // the app takes the last reply
    }

    fun currentTab(main: MainActivity) =
        main.mainPageCreator.getTab(main.findViewById<ViewPager>(com.cm.videomoney.R.id.view_pager).currentItem)

    /** Runs the main looper while HTTP answers come back, until [condition] holds. */
    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 15) {
            if (condition()) return
            AppLauncher.idle()
        }
        assertTrue(condition())
    }
}
