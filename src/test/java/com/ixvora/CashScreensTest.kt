package com.ixvora

import android.widget.TextView
import cm.lib.utils.EventBus
import com.ixvora.MoneyTestEnv.Companion.host
import com.ixvora.MoneyTestEnv.Companion.open
import com.ixvora.MoneyTestEnv.Companion.waitFor
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.video.VideoPresenter
import com.ixvora.dialog.LotteryDialog
import com.ixvora.ui.AboutActivity
import com.ixvora.ui.AccountActivity
import com.ixvora.ui.RecommendActivity
import com.ixvora.ui.SettingActivity
import com.ixvora.ui.WebViewActivity
import com.ixvora.ui.WithDrawContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CashScreensTest {
    private lateinit var env: MoneyTestEnv

    @Before
    fun setUp() {
        env = MoneyTestEnv()
    }

    @After
    fun tearDown() = env.stop()

    private fun openTab(): WithDrawContainerFragment {
        val fragment = WithDrawContainerFragment.newInstance()
        host(fragment)
        waitFor { fragment.viewBinding.tvNickname.text.isNotEmpty() }
        return fragment
    }

    private inline fun <reified T> next(): android.content.Intent {
        val intent = shadowOf(env.app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun settingsOpenTheAccountScreenWhoseCancellationLogsOut() {
        val fragment = openTab()
        fragment.viewBinding.settingImage.performClick()
        val settings = open(SettingActivity::class.java, next<SettingActivity>())
        assertEquals(env.state().get("nickname").asString, settings.findViewById<TextView>(R.id.tv_name).text.toString())

        settings.findViewById<android.view.View>(R.id.rel_about).performClick()
        val about = open(AboutActivity::class.java, next<AboutActivity>())
        assertEquals(env.app.packageManager.getPackageInfo(env.app.packageName, 0).versionName,
            about.findViewById<TextView>(R.id.tv_app_code).text.toString())
        settings.findViewById<android.view.View>(R.id.recommend_layout).performClick()
        next<RecommendActivity>()
        settings.findViewById<android.view.View>(R.id.rel_policy).performClick()
        assertEquals(AppKeys.WxKeys.getPolicyUrl(), next<WebViewActivity>().getStringExtra("target_url"))

        settings.findViewById<android.view.View>(R.id.rel_logout).performClick()
        val account = open(AccountActivity::class.java, next<AccountActivity>())
        val logout = account.findViewById<TextView>(R.id.tv_logout)
        assertTrue(!logout.isEnabled)
        account.findViewById<android.view.View>(R.id.iv_agree_hint).performClick()
        logout.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_logout_succeed) != null }
        assertNull(env.server.state(env.token))
    }

    @Test
    fun answerLotteryFromTheCashTabDrawsOnceAndHandsOn() {
        env.answerRight(10)
        // the money tab loads the answer progress and the lottery awards
        FactoryRegistry.getInstance().createInstance(VideoPresenter::class.java).loadData()
        waitFor { FactoryRegistry.getInstance().createInstance(VideoPresenter::class.java).cashoutAward != null }
        val fragment = openTab()
        assertEquals(env.app.getString(R.string.go_withdraw), fragment.viewBinding.tvMidAnswer.text.toString())
        var handedOn = 0
        EventBus.register(fragment, "event_change_answer") { handedOn++ }
        val balance = env.state().get("balanceFen").asLong

        fragment.viewBinding.tvMidAnswer.performClick()
        val lottery = ShadowDialog.getLatestDialog() as LotteryDialog
        assertEquals("0.3元", lottery.viewBinding.item0.mTvPrize.text.toString())
        lottery.viewBinding.flAction.performClick()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            !lottery.isShowing
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, handedOn)
        assertEquals(1, env.state().get("lotteryDraws").asInt)
        assertTrue(env.state().get("balanceFen").asLong >= balance)
        assertTrue(ShadowDialog.getLatestDialog() !== lottery && ShadowDialog.getLatestDialog().isShowing)
    }
}
