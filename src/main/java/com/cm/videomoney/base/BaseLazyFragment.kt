/*
 * Runs lazyInit once, on the fragment's first onResume; mHasInit keeps later resumes from running
 * it again.
 */
package com.cm.videomoney.base

import androidx.viewbinding.ViewBinding

abstract class BaseLazyFragment<B : ViewBinding>() : BaseFragment<B>() {
    var mHasInit = false

    override fun onResume() {
        super.onResume()
        if (mHasInit) return
        mHasInit = true
        lazyInit()
    }

    override fun init() {
    }

    abstract fun lazyInit()

}
