/*
 * Robolectric tests of the cash tab on MoneyTestEnv: each test starts the app as a new user,
 * answers questions through answerRight, and opens WithDrawContainerFragment. It then clicks
 * through withdraw, WeChat sign-in, records, lottery and settings, while waitFor runs the looper
 * until the StubServer user's JSON state shows the result. next and open catch and build the
 * activities that clicks start. wechatAnswers feeds a sign-in reply straight to the WeChat login
 * manager, so most tests skip the SDK round trip that one test drives in full.
 */
package com.ixvora

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cm.lib.utils.EventBus
import com.cm.videomoney.AppLauncher
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.wechat.OAuthClient
import com.ixvora.core.wechat.WechatLoginManager
import com.ixvora.dialog.LotteryDialog
import com.ixvora.dialog.WechatLoginDialog
import com.ixvora.dialog.redpack.RedEnvelopeSmallDialog
import com.ixvora.ui.AboutActivity
import com.ixvora.ui.AccountActivity
import com.ixvora.ui.RecommendActivity
import com.ixvora.ui.SettingActivity
import com.ixvora.ui.WebViewActivity
import com.ixvora.ui.WithDrawContainerFragment
import com.ixvora.ui.WithDrawRecordActivity
import com.ixvora.wxentry.WXEntryActivity
import com.model.base.utils.ApiHelper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The cash tab and the screens it opens, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CashTabTest : MoneyTestEnv() {
    /**
     * The application Robolectric set up; it supplies strings and the package manager, and its
     * shadow records every activity start.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The cash tab after [answers] right answers. */
    private fun start(answers: Int): WithDrawContainerFragment {
        val main = startMain()
        answerRight(answers)
        val cash = AppLauncher.tab(main, WithDrawContainerFragment::class.java)
        // the plans this user's refresh brings, not those an earlier test's user left in the shared presenter
        val plans = cash.viewBinding.recycleView.adapter as com.ixvora.adapter.WithDrawCountListAdapter
        // This polls until the first plan's detail shows exactly this answer count; firstOrNull
        // and ?. make an empty or unfilled list count as "not yet" instead of throwing.
        waitFor { plans.getResourceListData().firstOrNull()?.detail?.curr_answer_count == answers }
        return cash
    }

    /**
     * Takes the next recorded start and fails unless it targets the given class; the intent is
     * consumed, so each start can be checked once.
     */
    private fun next(type: Class<*>) = shadowOf(app).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    /**
     * Builds and sets up the screen from the intent that next checked, so the activity sees the
     * app's extras.
     */
    private fun <T : android.app.Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, next(type)).setup().get()

    /** The auth answer as the sign-in client gets it once WeChat hands back its code. */
    private fun wechatAnswers(code: String) =
        (FactoryRegistry.getInstance().createInstance(OAuthClient::class.java, WechatLoginManager::class.java) as WechatLoginManager)
            .handleResp(SendAuth.Resp().apply { errCode = 0; this.code = code })

    @Test
    fun withdrawIsRefusedUntilTheConditionsHoldThenSucceeds() {
        val cash = start(3)
        // Six plan rows are expected in the list for this user.
        assertEquals(6, cash.viewBinding.recycleView.adapter!!.itemCount)
        cash.viewBinding.ivWithdraw.performClick()
        // the small plan wants more answers
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.model.base.R.id.tv_content)
        // The refusal is a toast with a custom view, so the text is read from its tv_content view
        // rather than from the toast text.
        assertEquals(app.getString(R.string.withdraw_toast_fail0), toast.text.toString())

        // After ten more answers the tab is left and reopened, and the next click meets the WeChat
        // sign-in instead of the answer condition.
        answerRight(10)
        AppLauncher.tab(cash.requireActivity() as com.cm.videomoney.main.MainActivity, com.ixvora.ui.TaskContainerFragment::class.java)
        AppLauncher.tab(cash.requireActivity() as com.cm.videomoney.main.MainActivity, WithDrawContainerFragment::class.java)
        cash.viewBinding.ivWithdraw.performClick()
        val signIn = ShadowDialog.getLatestDialog() as WechatLoginDialog
        assertTrue(signIn.isShowing)
        // A fixed code with errCode 0 is handed to the login manager; waitFor runs the looper
        // until the bind reply sets the app's bound flag.
        wechatAnswers("wx-code-7001")
        waitFor { ApiHelper.isWechatBind() }

        // balanceFen is in fen, so the drop of 30 is the 0.3元 that the records test shows for the
        // same withdrawal.
        val before = user().get("balanceFen").asLong
        cash.viewBinding.ivWithdraw.performClick()
        waitFor { user().getAsJsonArray("withdrawals").size() == 1 }
        // The server record and the red envelope dialog both come back asynchronously, so each is
        // waited for before the balance is compared.
        waitFor { ShadowDialog.getLatestDialog() is RedEnvelopeSmallDialog }
        assertEquals(before - 30, user().get("balanceFen").asLong)
    }

    @Test
    fun recordsListTheWithdrawalsPageByPage() {
        val cash = start(10)
        // With ten answers the first click asks for sign-in and, once bound, the second withdraws.
        cash.viewBinding.ivWithdraw.performClick()
        wechatAnswers("wx-code-7002")
        waitFor { ApiHelper.isWechatBind() }
        cash.viewBinding.ivWithdraw.performClick()
        waitFor { user().getAsJsonArray("withdrawals").size() == 1 }
        cash.viewBinding.withdrawRecordText.performClick()
        val list = open(WithDrawRecordActivity::class.java).findViewById<RecyclerView>(R.id.recycle_view)
        waitFor { list.adapter!!.itemCount == 1 }
        // The list has no real window, so it is measured and laid out at 1080×1920 by hand;
        // otherwise findViewHolderForAdapterPosition finds no holder and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // 30 fen shows as 0.3元, and the record's flag text reads 提现成功.
        assertEquals("0.3元", row.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("提现成功", row.findViewById<TextView>(R.id.withdraw_count_flag_text).text.toString())
    }

    @Test
    fun wechatSignInRunsThroughTheSdkAndBindsOnTheServer() {
        val cash = start(10)
        cash.viewBinding.ivWithdraw.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WechatLoginDialog
        // WeChat is on the phone
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // With the package installed, the click starts an activity in WeChat's package, which is
        // checked by package name only.
        dialog.viewBinding.tvLoginWx.performClick()
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)

        // WeChat answers the app in the SDK's own format
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp?appid=" + AppKeys.WxKeys.getAppId()
            bundle = android.os.Bundle().also { SendAuth.Resp().apply { errCode = 0; code = "wx-code-7003"; state = "demo_wx_login" }.toBundle(it) }
        })
        // The SDK's send records a start into the app; the WX token extra is added to that intent
        // before WXEntryActivity is built from it.
        val answer = shadowOf(app).nextStartedActivity
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        assertEquals(app.packageName + ".wxapi.WXEntryActivity", answer.component!!.className)
        // Setting up WXEntryActivity with the reply carries it on; the wait then needs both the
        // server's bound flag and the dialog closed.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitFor { user().get("wechatBound").asBoolean && !dialog.isShowing }
        assertTrue(ApiHelper.isWechatBind())
        // After the bind, the nickname no longer starts with the guest prefix 游客.
        assertFalse(user().get("nickname").asString.startsWith("游客"))
    }

    @Test
    fun refusedBindClosesTheSignInDialog() {
        val cash = start(10)
        cash.viewBinding.ivWithdraw.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WechatLoginDialog
        // An empty code with errCode 0 is refused: the dialog closes, the failure toast shows and
        // the app stays unbound.
        wechatAnswers("")
        waitFor { !dialog.isShowing }
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())
        assertFalse(ApiHelper.isWechatBind())
    }

    @Test
    fun answerLotteryFromTheCashTabDrawsOnceAndHandsOn() {
        val cash = start(10)
        // With ten answers, the middle button reads go_withdraw.
        assertEquals(app.getString(R.string.go_withdraw), cash.viewBinding.tvMidAnswer.text.toString())
        var handedOn = 0
        // Counts event_change_answer posts under the cash fragment; exactly one after the draw is
        // the hand-on.
        EventBus.register(cash, "event_change_answer") { handedOn++ }
        val balance = user().get("balanceFen").asLong
        cash.viewBinding.tvMidAnswer.performClick()
        val lottery = ShadowDialog.getLatestDialog() as LotteryDialog
        // The first prize slot shows 0.3元.
        assertEquals("0.3元", lottery.viewBinding.item0.mTvPrize.text.toString())
        lottery.viewBinding.flAction.performClick()
        waitFor { !lottery.isShowing }
        assertEquals(1, handedOn)
        assertEquals(1, user().get("lotteryDraws").asInt)
        // Only >= is checked, so a draw that adds nothing still passes.
        assertTrue(user().get("balanceFen").asLong >= balance)
        // After the draw, a new dialog other than the lottery must be the latest one and showing.
        assertTrue(ShadowDialog.getLatestDialog() !== lottery && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun settingsOpenTheirScreensAndAccountCancellationLogsOut() {
        val cash = start(0)
        // The token is kept now so its server state can be checked as gone after cancellation.
        val token = server.tokens().last()
        cash.viewBinding.settingImage.performClick()
        val settings = open(SettingActivity::class.java)
        assertEquals(user().get("nickname").asString, settings.findViewById<TextView>(R.id.tv_name).text.toString())
        settings.findViewById<View>(R.id.rel_about).performClick()
        val about = open(AboutActivity::class.java)
        // The about screen shows the installed versionName.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName,
            about.findViewById<TextView>(R.id.tv_app_code).text.toString())
        // The recommend and policy screens are checked only by their intents, not built.
        settings.findViewById<View>(R.id.recommend_layout).performClick()
        next(RecommendActivity::class.java)
        settings.findViewById<View>(R.id.rel_policy).performClick()
        assertEquals(AppKeys.WxKeys.getPolicyUrl(), next(WebViewActivity::class.java).getStringExtra("target_url"))

        settings.findViewById<View>(R.id.rel_logout).performClick()
        val account = open(AccountActivity::class.java)
        val logout = account.findViewById<TextView>(R.id.tv_logout)
        // Logout stays disabled until the agree hint is tapped.
        assertFalse(logout.isEnabled)
        account.findViewById<View>(R.id.iv_agree_hint).performClick()
        logout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The confirm reply is asynchronous, so the success view is looked up in the latest dialog
        // until it appears.
        waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout_succeed) != null }
        // A null state for the old token means the server dropped the account.
        assertNull(server.state(token))
    }
}
