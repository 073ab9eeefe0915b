/*
 * Runs the account-removal screen. The logout button starts disabled, and each tap on the
 * agreement icon flips isSelector, which enables or disables the button and changes its styling.
 * When the button is enabled, a tap opens a LogoutDialog. requestUnSubscribe asks UserPresenter to
 * log out, closes that dialog and shows a LogoutHintDialog on success. A stored flag decides
 * whether the version row shows only the version or a longer block of diagnostic text.
 */
package com.ixvora.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cm.lib.AppHolder
import cm.lib.core.api.AbTestProvider
import cm.lib.utils.MmkvUtils
import cm.lib.utils.ResourceUtils
import cm.lib.utils.TextUtils2
import cm.logic.utils.ToastUtil
import com.ixvora.R
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.user.UserPresenter
import com.ixvora.databinding.ActivityAccountBinding
import com.ixvora.dialog.LogoutDialog
import com.ixvora.dialog.LogoutHintDialog
import com.model.base.base.BaseActivity

class AccountActivity : BaseActivity<ActivityAccountBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(inflater)
    }

    companion object {
        /**
         * If activity is null, nothing is started.
         */
        fun startAccountActivity(activity: Activity?) {
            activity?.apply {
                startActivity(Intent(activity, AccountActivity::class.java))
            }
        }
    }

    /**
     * Tracks whether the agreement icon is checked. It starts false, which matches the logout
     * button being disabled.
     */
    private var isSelector = false
    /**
     * Kept so that requestUnSubscribe can dismiss the dialog the logout was started from.
     */
    private var logoutDialog: LogoutDialog? = null
    private var hintDialog: LogoutHintDialog? = null

    private val key_show_extra_msg = "show_extra_msg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // The flag defaults to false, so only the version line shows unless true was stored under
        // key_show_extra_msg.
        val isShowExtraMsg = MmkvUtils.getBoolean(key_show_extra_msg, false)
        var versionInfo = String.format(ResourceUtils.getString(R.string.version), TextUtils2.getVersionName(this))
        viewBinding.tvVersion.apply {
            text = if (isShowExtraMsg) getFullMsg() else versionInfo
            setOnClickListener {
            }
        }
        viewBinding.ivAgreeHint.setOnClickListener {
            // Each tap inverts the state. The first tap checks the icon and enables logout, and
            // the second tap unchecks it and disables logout again.
            isSelector = !isSelector
            if (isSelector) {
                viewBinding.ivAgreeHint.setImageResource(R.drawable.ic_account_select)
                viewBinding.tvLogout.apply {
                    setBackgroundResource(R.drawable.bg_function_button)
                    setTextColor(ResourceUtils.getColor(R.color.white))
                    isEnabled = true
                }
            } else {
                viewBinding.ivAgreeHint.setImageResource(R.drawable.ic_account_default)
                viewBinding.tvLogout.apply {
                    setBackgroundResource(R.drawable.bg_account_logout)
                    setTextColor(ResourceUtils.getColor(R.color.black99))
                    isEnabled = false
                }
            }
        }
        // Disabled up front so the dialog cannot open before the agreement icon has been checked.
        viewBinding.tvLogout.isEnabled = false
        viewBinding.tvLogout.setOnClickListener {
            logoutDialog = LogoutDialog(this).apply {
                show(true, false)
            }
        }
    }

    /**
     * Builds newline-separated text from the stored device_id, the API host, the A/B hit index and
     * the formatted version string.
     */
    private fun getFullMsg(): StringBuilder {
        val stringBuilder = StringBuilder(MmkvUtils.getString("device_id"))
        stringBuilder.append("\n")
        stringBuilder.append(ApiConfig.instance.host)
        stringBuilder.append("\n")
        stringBuilder.append("hitIndex:" + AppHolder.getInstance().createInstance(AbTestProvider::class.java).getHitIndex())
        stringBuilder.append("\n")
        stringBuilder.append("")
        stringBuilder.append("\n")
        var versionInfo = String.format(ResourceUtils.getString(R.string.version), TextUtils2.getVersionName(this))
        stringBuilder.append(versionInfo)
        return stringBuilder
    }


    private fun initListener() {
    }

    fun requestUnSubscribe() {
        // The callback dismisses the logout dialog in both outcomes and then branches on result.
        FactoryRegistry.getInstance().createInstance(UserPresenter::class.java).logout { result ->
            logoutDialog?.dismiss()
            if (result) {
                hintDialog = LogoutHintDialog(this)
                hintDialog?.show(true, false)
            } else {
                ToastUtil.showToast("")
            }
        }
    }

}
