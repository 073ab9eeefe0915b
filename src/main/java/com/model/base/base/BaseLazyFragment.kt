/*
 * Guards lazyInit with a flag checked in onResume. onResume runs after onViewCreated, so the
 * binding and init are already in place.
 */
package com.model.base.base

import androidx.viewbinding.ViewBinding

/**
 * lazyInit runs once, on the first resume.
 */
abstract class BaseLazyFragment<B : ViewBinding> : BaseFragment<B>() {
    /**
     * The flag is an instance field that is not saved, so a recreated fragment runs lazyInit
     * again.
     */
    private var hasInit = false

    abstract fun lazyInit()

    override fun onResume() {
        super.onResume()
        if (!hasInit) {
            hasInit = true
            lazyInit()
        }
    }
}
