/*
 * Shows an about screen: when the base activity calls init, it fills the bound views with the app
 * name, version name and icon read through TextUtils2, and builds a footer text from a string
 * resource.
 */
package com.ixvora.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import cm.lib.utils.ResourceUtils
import cm.lib.utils.TextUtils2
import com.ixvora.R
import com.ixvora.databinding.TaskActivityAboutBinding
import com.model.base.base.BaseActivity

class AboutActivity : BaseActivity<TaskActivityAboutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): TaskActivityAboutBinding {
        return TaskActivityAboutBinding.inflate(inflater)
    }

    override fun init() {
        super.init()

        viewBinding?.apply {
            val appName = TextUtils2.getAppName(this@AboutActivity)
            tvAppName.text = appName
            val versionName = TextUtils2.getVersionName(this@AboutActivity)
            tvAppCode.text = "$versionName"
            ivIcon.setBackgroundDrawable(
                TextUtils2.getIconDrawable(this@AboutActivity, TextUtils2.getIconSource(this@AboutActivity))
            )
            // appName fills both format arguments of about_bottom_text.
            tvBottomText.text = String.format(ResourceUtils.getString(R.string.about_bottom_text), appName, appName)
        }
    }

    companion object {
        /**
         * Uses a plain explicit intent without a new-task flag, so the caller has to be an
         * Activity.
         */
        fun startAboutActivity(activity: Activity) {
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}
