package com.cm.videomoney

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.ViewGroup
import cm.lib.utils.PermissionHelper
import cm.lib.utils.getMediationMgr
import cm.logic.tool.CMSplashActivity
import com.cm.videomoney.main.MainActivity

/**
 * The launcher: policy dialog, permissions, splash ad, then MainActivity.
 */
class SplashActivity : CMSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_splash)
        super.onCreate(savedInstanceState)
    }

    override fun getSplashAdContainer(): ViewGroup = findViewById(R.id.fl_splash_container)

    override fun getPermissions(): List<String> = PrivacyDialogHelper.getPermissionList()

    override fun getPermissionDialogContent(): SpannableString = PrivacyDialogHelper.getPermissionSpannable()

    override fun getPolicyDialogContent(): SpannableString = PrivacyDialogHelper.getPolicySpannable()

    override fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Remembered, so later starts skip the dialog.
     */
    override fun onUserAgreePolicy() {
        PermissionHelper.setPolicyAgreed(true)
    }

    /**
     * When the refusal does not close the app, it opens without the permission step.
     */
    override fun onUserRefusePolicy() {
        goToMain()
    }

    /**
     * Preloads the ad the main screen shows first.
     */
    override fun requestAd() {
        getMediationMgr().requestAd("page_ad_task", "main_create")
    }

    /**
     * The splash ad waited for the permission step; it is shown now, and the timer leaves for the
     * main screen if it does not come.
     */
    override fun onSplashPermissionGet() {
        super.onSplashPermissionGet()
        showSplashAd()
    }
}
