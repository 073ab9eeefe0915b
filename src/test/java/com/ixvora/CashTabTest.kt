package com.ixvora

import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvora.MoneyTestEnv.Companion.host
import com.ixvora.MoneyTestEnv.Companion.idle
import com.ixvora.MoneyTestEnv.Companion.open
import com.ixvora.MoneyTestEnv.Companion.waitFor
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.bind.BindController
import com.ixvora.core.wechat.OAuthClient
import com.ixvora.core.wechat.WechatLoginManager
import com.ixvora.dialog.WechatLoginDialog
import com.ixvora.dialog.redpack.RedEnvelopeSmallDialog
import com.ixvora.ui.WithDrawContainerFragment
import com.ixvora.ui.WithDrawRecordActivity
import com.ixvora.wxentry.WXEntryActivity
import com.model.base.utils.ApiHelper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CashTabTest {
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
        waitFor { (fragment.viewBinding.recycleView.adapter?.itemCount ?: 0) == 6 && fragment.viewBinding.tvNickname.text.isNotEmpty() }
        return fragment
    }

    /** Binds WeChat as the auth answer does once WeChat hands back its code. */
    private fun bindWechat(code: String) {
        FactoryRegistry.getInstance().createInstance(BindController::class.java)
        val client = FactoryRegistry.getInstance().createInstance(OAuthClient::class.java, WechatLoginManager::class.java) as WechatLoginManager
        client.handleResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
        waitFor { ApiHelper.isWechatBind() }
    }

    @Test
    fun withdrawIsRefusedUntilTheConditionsHoldThenSucceeds() {
        env.answerRight(3)
        var fragment = openTab()
        assertEquals(6, fragment.viewBinding.recycleView.adapter!!.itemCount)
        fragment.viewBinding.ivWithdraw.performClick()
        // the code's own reason: the small plan wants more answers
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.model.base.R.id.tv_content)
        assertEquals(env.app.getString(R.string.withdraw_toast_fail0), toast.text.toString())

        env.stop()
        env = MoneyTestEnv()
        env.answerRight(10)
        // bound as far as the phone knows, not on the server: the server's reason shows
        ApiHelper.setWechatBind(true)
        fragment = openTab()
        fragment.viewBinding.ivWithdraw.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请先绑定微信" }

        bindWechat("wx-code-7001")
        val before = env.state().get("balanceFen").asLong
        fragment.viewBinding.ivWithdraw.performClick()
        waitFor { env.state().getAsJsonArray("withdrawals").size() == 1 }
        waitFor { ShadowDialog.getLatestDialog() is RedEnvelopeSmallDialog }
        assertEquals(before - 30, env.state().get("balanceFen").asLong)
    }

    @Test
    fun recordsListTheWithdrawalsPageByPage() {
        env.answerRight(10)
        bindWechat("wx-code-7002")
        val fragment = openTab()
        fragment.viewBinding.ivWithdraw.performClick()
        waitFor { env.state().getAsJsonArray("withdrawals").size() == 1 }
        fragment.viewBinding.withdrawRecordText.performClick()
        val started = shadowOf(env.app).nextStartedActivity
        assertEquals(WithDrawRecordActivity::class.java.name, started.component!!.className)
        val records = open(WithDrawRecordActivity::class.java, started)
        val list = records.findViewById<RecyclerView>(R.id.recycle_view)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("0.3元", row.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("提现成功", row.findViewById<TextView>(R.id.withdraw_count_flag_text).text.toString())
    }

    @Test
    fun wechatSignInRunsThroughTheSdkAndBindsOnTheServer() {
        env.answerRight(10)
        val fragment = openTab()
        fragment.viewBinding.ivWithdraw.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WechatLoginDialog
        assertTrue(dialog.isShowing)

        // WeChat is on the phone
        shadowOf(env.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        dialog.viewBinding.tvLoginWx.performClick()
        val request = shadowOf(env.app).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)

        // WeChat answers the app in the SDK's own format
        MMessageActV2.send(env.app, MMessageActV2.Args().apply {
            targetPkgName = env.app.packageName
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp?appid=" + AppKeys.WxKeys.getAppId()
            bundle = android.os.Bundle().also { SendAuth.Resp().apply { errCode = 0; code = "wx-code-7003"; state = "demo_wx_login" }.toBundle(it) }
        })
        val answer = shadowOf(env.app).nextStartedActivity
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        assertEquals(env.app.packageName + ".wxapi.WXEntryActivity", answer.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitFor { env.state().get("wechatBound").asBoolean }
        waitFor { !dialog.isShowing }
        assertTrue(ApiHelper.isWechatBind())
        assertFalse(env.state().get("nickname").asString.startsWith("游客"))
    }

    @Test
    fun refusedBindClosesTheSignInDialog() {
        env.answerRight(10)
        val fragment = openTab()
        fragment.viewBinding.ivWithdraw.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WechatLoginDialog
        val client = FactoryRegistry.getInstance().createInstance(OAuthClient::class.java, WechatLoginManager::class.java) as WechatLoginManager
        client.handleResp(SendAuth.Resp().apply { errCode = 0; code = "" })
        waitFor { !dialog.isShowing }
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())
        assertFalse(ApiHelper.isWechatBind())
    }
}
