package com.ixvora

/**
 * Keys and pages of the money module: the WeChat open-platform app id the sign-in registers
 * with, and the help, privacy and agreement pages the settings screen opens.
 */
object AppKeys {
    object WxKeys {
        // the app's WeChat open-platform id goes here
        private const val APP_ID = "wx0000000000000000"
        private const val H5_HOST = "http://h5.agreements.example/h5"

        @JvmStatic
        fun getAppId(): String = APP_ID

        @JvmStatic
        fun getHelpUrl(): String = "$H5_HOST/Help/qhhl/idiom_help_Q1.html"

        @JvmStatic
        fun getPolicyUrl(): String = "$H5_HOST/Privacy/qhhl/idiom_privacy_Q1.html"

        @JvmStatic
        fun getAgreementUrl(): String = "$H5_HOST/User/qhhl/idiom_use_Q1.html"
    }
}
