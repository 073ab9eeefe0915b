package com.ixvora.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web page view of WebViewActivity. */
class MyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
