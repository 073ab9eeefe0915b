/*
 * Opens the user agreement or the privacy policy in WebViewActivity, titled "用户协议" or "隐私政策". Each
 * method uses a bundled asset page only when its remote URL is empty. The URL checked is a
 * non-empty literal, so the remote page is the one opened.
 */
package com.cm.videomoney.utils

import android.content.Context
import android.text.TextUtils
import com.ixvora.ui.WebViewActivity

object AgreementNavigator {
    fun openUserAgreement(context: Context) {
        val baseUrl: String = if (TextUtils.isEmpty(
                "http://h5.agreements.example/h5/User/qhhl/idiom_use_Q1.html"
            )
        ) "file:///android_asset/use.html" else "http://h5.agreements.example/h5/User/qhhl/idiom_use_Q1.html"
        WebViewActivity.start(
            context,
            baseUrl,
            "用户协议"
        )
    }

    fun openPrivacyPolicy(context: Context) {
        val baseUrl: String = if (TextUtils.isEmpty(
                "http://h5.agreements.example/h5/Privacy/qhhl/idiom_privacy_Q1.html"
            )
        ) "file:///android_asset/privacy.html" else "http://h5.agreements.example/h5/Privacy/qhhl/idiom_privacy_Q1.html"

        WebViewActivity.start(
            context,
            baseUrl,
            "隐私政策"
        )
    }
}
