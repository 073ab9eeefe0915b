/*
 * Base for dialogs built on CMDialog whose content comes from a view binding. onCreate gets the
 * binding from the subclass's initViewBinding and sets its root as the content, so viewBinding is
 * usable only after onCreate has run.
 */
package com.alvaza.couplet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import cm.lib.view.CMDialog

abstract class BaseDialog<T : ViewBinding> (val activity: AppCompatActivity) : CMDialog(activity) {
    
    lateinit var viewBinding: T
    
    open fun onDialogDismiss() {
    }
    
    private var outDismissListener: DialogInterface.OnDismissListener? = null
    
    // Always registered with the base dialog; forwards to the listener set from outside
    private val dismissListener =
        DialogInterface.OnDismissListener { dialog ->
            onDialogDismiss()
            outDismissListener?.onDismiss(dialog)
        }
    
    init {
        super.setOnDismissListener(dismissListener)
    }
    
    /**
     * Keeps the listener instead of passing it to CMDialog, so onDialogDismiss still runs before
     * it on every dismiss.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        outDismissListener = listener
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
    }
    
    abstract fun initViewBinding(inflater: LayoutInflater): T
}
