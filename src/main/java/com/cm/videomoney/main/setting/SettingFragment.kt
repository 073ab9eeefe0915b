/*
 * Runs the settings tab. It sets the header title and gives each row a click handler that first
 * sends its stats event and then opens the matching screen. About and feedback open activities in
 * this app. Privacy and user agreement go through WebLinkOpener with the host activity.
 */
package com.cm.videomoney.main.setting

import android.content.Intent
import android.view.LayoutInflater
import com.cm.videomoney.R
import com.cm.videomoney.analytics.MeStats
import com.cm.videomoney.base.BaseFragment
import com.cm.videomoney.databinding.FragmentSettingBinding
import com.cm.videomoney.utils.WebLinkOpener

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = SettingFragment()
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater)
    }

    override fun init() {
        viewBinding.layoutHead.tvTitle.text = getString(R.string.my_title)
        viewBinding.viewAbout.setOnClickListener {
            MeStats.reportAboutUsClick()
            // If the launch throws, the exception is dropped. The click then only sends the stats
            // report.
            try {
                startActivity(Intent(activity, AboutActivity::class.java))
            } catch (e: Exception) {
            }
        }
        viewBinding.viewFeedback.setOnClickListener {
            MeStats.reportFeedbackClick()
            try {
                startActivity(Intent(activity, SuggestActivity::class.java))
            } catch (e: Exception) {
            }
        }
        // The stats event is sent before the link opens. The report goes out even if opening the
        // link fails.
        viewBinding.viewPrivacy.setOnClickListener {
            MeStats.reportPolicyClick()
            WebLinkOpener.openPrivacyPolicy(activity)
        }
        viewBinding.viewUserService.setOnClickListener {
            MeStats.reportTreatyClick()
            WebLinkOpener.openUserAgreement(activity)
        }
    }
}
