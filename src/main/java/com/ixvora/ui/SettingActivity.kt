/*
 * Builds the settings screen. init reports that settings opened, fills the header with the current
 * user's avatar, nickname and id from UserPresenter, and wires each row to a report event plus a
 * navigation target. Rows lead to AccountActivity, WebViewActivity pages for help, policy and
 * agreement, AboutActivity and RecommendActivity. The logout text asks BindController to unbind
 * the account.
 */
package com.ixvora.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import cm.lib.utils.LogUtils
import com.bumptech.glide.Glide
import com.ixvora.AppKeys
import com.ixvora.report.EventReporter
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.bind.BindController
import com.ixvora.core.user.UserPresenter
import com.ixvora.databinding.ActivitySettingBinding
import com.model.base.base.BaseActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }

    var mClickCount = 0
    /**
     * Resolved through FactoryRegistry when the activity object is constructed, before init runs.
     */
    val mUserMgr = FactoryRegistry.getInstance().createInstance(UserPresenter::class.java)
    override fun init() {
        super.init()
        EventReporter.instance.reportSettingOpen()
        initView()
    }

    private fun initView() {
        viewBinding?.let { viewBinding ->
            val userInfo = mUserMgr.userInfo
            // The header is filled only when userInfo is non-null. Null avatar, nickname or uuid
            // fields are replaced before use, so no null reaches Glide or the text views.
            userInfo?.let {
                Glide.with(this@SettingActivity).load(userInfo.avatar?:"").into(viewBinding.ivAvatar)
                viewBinding.tvName.text = userInfo.nickname?:""
                viewBinding.tvId.text = userInfo.uuid?:""
            }
            viewBinding.relLogout.setOnClickListener {
                EventReporter.instance.reportLogoutClick()
                AccountActivity.startAccountActivity(this@SettingActivity)
            }
            viewBinding.relHelp.setOnClickListener {
                EventReporter.instance.reportHelpClick()
                WebViewActivity.start(this, AppKeys.WxKeys.getHelpUrl(), "")
            }
            viewBinding.relPolicy.setOnClickListener {
                EventReporter.instance.reportPolicyClick()
                // The policy and agreement pages pass an extra true argument that the help page
                // does not.
                WebViewActivity.start(this, AppKeys.WxKeys.getPolicyUrl(), "", true)
            }
            viewBinding.relUserAgreement.setOnClickListener {
                EventReporter.instance.reportAgreementClick()
                WebViewActivity.start(this, AppKeys.WxKeys.getAgreementUrl(), "", true)
            }
            viewBinding.tvLogout.setOnClickListener {
                LogUtils.logEvent("set", "exit", null)
                // Unbinds with argument 2 straight from this screen, with no confirmation dialog
                // first, unlike the AccountActivity flow.
                FactoryRegistry.getInstance().createInstance(BindController::class.java).unbindAccount(2)
            }
            viewBinding.relAbout.setOnClickListener {
                EventReporter.instance.reportAboutClick()
                AboutActivity.startAboutActivity(this)
            }
            viewBinding.recommendLayout.setOnClickListener {
                RecommendActivity.startRecommendActivity(this)
            }
            viewBinding.relTitle.setOnClickListener {
            }
        }

    }



    companion object {
        fun startSettingActivity(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            // Follows the same launch rule as RecommendActivity: the new-task flag is added only
            // when the context is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
