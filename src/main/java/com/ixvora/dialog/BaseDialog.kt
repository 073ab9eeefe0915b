/*
 * Base for non-cancelable dialogs built on a view binding. onCreate blocks dismissal by back press
 * and by outside touch, inflates the subclass's binding and sets it as the content. It then calls
 * init, so init and any later code may use viewBinding and findViewById.
 */
package com.ixvora.dialog

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import cm.lib.view.CMDialog

import com.ixvora.R

abstract class BaseDialog<T : ViewBinding>(
    activity: AppCompatActivity, style: Int = R.style.LotteryTheme
) : CMDialog(activity, style) {
    private val mActivity: AppCompatActivity = activity
    lateinit var viewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        viewBinding = getViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }

    abstract fun getViewBinding(inflater: LayoutInflater): T
    abstract fun init()
}
