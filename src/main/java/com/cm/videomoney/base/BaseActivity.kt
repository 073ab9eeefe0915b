/*
 * Inflates the subclass's view binding in onCreate, sets its root as the content view, then calls
 * init. Subclasses can therefore use viewBinding from init onward.
 */
package com.cm.videomoney.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity

abstract class BaseActivity<B : ViewBinding> : CMBaseActivity() {

    /**
     * Not set until onCreate has run, so reading it earlier throws.
     */
    protected lateinit var viewBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }

    open fun init() {
    }

    abstract fun initViewBinding(inflater: LayoutInflater): B

}
