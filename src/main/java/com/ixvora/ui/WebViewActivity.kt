/*
 * Shows a URL in a WebView under a toolbar titled from the launch intent, or hands PDF links to
 * another app. start packs the URL, title and background flag into the intent, and init reads them
 * back. If the flag is set, init moves the WebView into cardView. It then calls dealUrl, which
 * either opens the external viewer or runs initSetting and then loadUrl. The WebView is destroyed
 * together with the activity.
 */
package com.ixvora.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import cm.lib.utils.enable
import cm.logic.utils.ToastUtil
import com.ixvora.databinding.ActivityWebviewBinding
import com.model.base.base.BaseActivity

class WebViewActivity: BaseActivity<ActivityWebviewBinding>() {
    companion object {
        private const val VALUE_STRING_TARGET_URL = "target_url"
        private const val VALUE_STRING_WEBVIEW_TITLE = "webview_title"
        private const val VALUE_STRING_NEED_BG = "need_bg"
        
        /**
         * A null context does nothing. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
         * started from a context that is not an Activity.
         */
        fun start(activity: Context?, url: String, title: String, needBg: Boolean = false) {
            activity?.let {
                val intent = Intent(it, WebViewActivity::class.java).apply {
                    putExtra(VALUE_STRING_TARGET_URL, url)
                    putExtra(VALUE_STRING_WEBVIEW_TITLE, title)
                    putExtra(VALUE_STRING_NEED_BG, needBg)
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * When true, a URL without http is loaded as given instead of receiving an http prefix.
     */
    var mIsLocal = false
    var mTargetUrl: String = ""
    var mWebViewTitle: String? = null

    /**
     * Titles collected by onReceivedTitle, in the order they arrive.
     */
    private val titleList = ArrayList<String>()
    private var mWebView : WebView? = null

    private fun dealUrl() {
        // PDF links open in an external viewer and the WebView loads nothing. If no app can handle
        // the link, a short message is shown.
        if (mTargetUrl.endsWith(".pdf")) {
            // The suffix check is case-sensitive and looks at the end of the whole string. A link
            // ending in .PDF, or with a query after .pdf, is therefore loaded in the WebView
            // instead.
            try {
                val uri = Uri.parse(mTargetUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast("没有可以打开此文件的应用")
            }
            return
        } else {
            if (TextUtils.isEmpty(mTargetUrl) || !mTargetUrl.contains("http")) {
                if (!mIsLocal) {
                    mTargetUrl = "http://$mTargetUrl"
                }
            }
            // Settings and the chrome client are applied before loadUrl, so the first page is
            // loaded with them.
            initSetting()
            mWebView?.loadUrl(mTargetUrl)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSetting() {
        mWebView?.let {
            val webSettings = it.settings
            it.requestFocus()
            webSettings.javaScriptEnabled = true
            it.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false

            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.allowFileAccess = true
            // LOAD_NO_CACHE skips cached copies, and clearCache(true) below also clears the disk
            // cache, so every visit fetches the pages again.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            it.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // Titles containing 404 are dropped. A title longer than 13 characters keeps
                    // its first 13 characters plus "...", so a 20-character title becomes 16
                    // characters.
                    if (!title.contains("404")) {
                        if (title.length > 13) {
                            titleList.add(title.substring(0, 13) + "...")
                        } else {
                            titleList.add(title)
                        }
                    }
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }
            }
            it.clearCache(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources when the activity ends.
        mWebView?.destroy()
    }

    override fun init() {
        mWebView = viewBinding.webView
        mTargetUrl = intent?.getStringExtra(VALUE_STRING_TARGET_URL) ?: ""
        mWebViewTitle = intent?.getStringExtra(VALUE_STRING_WEBVIEW_TITLE)
        val needBg = intent?.getBooleanExtra(VALUE_STRING_NEED_BG, false) ?: false
        viewBinding.toolBar.setTitle(mWebViewTitle)
        viewBinding.toolBar.setOnClickCloseListener {
            finish()
        }
        if (needBg) {
            viewBinding.apply {
                (mWebView?.parent as? ViewGroup)?.apply {
                    cardView.enable(true)
                    removeView(mWebView)
                    cardView.addView(mWebView)
                }
            }
        }
        dealUrl()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(inflater)
    }

}
