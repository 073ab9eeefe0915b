/*
 * Error dialog with a single cancel action that reports to an InputErrorListener set through the
 * chainable setOnCancelClickListener. With a listener, it only calls onCancel and does not dismiss
 * itself. Without one, it finishes the host activity and dismisses.
 */
package com.alvaza.couplet.dialog

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.alvaza.couplet.databinding.DialogCoupletInputErrorBinding

class InputErrorDialog (activity: AppCompatActivity) : BaseDialog<DialogCoupletInputErrorBinding>(activity) {
    
    private var onCancelClickListener: InputErrorListener? = null
    
    override fun initViewBinding(inflater: LayoutInflater): DialogCoupletInputErrorBinding {
        return DialogCoupletInputErrorBinding.inflate(inflater)
    }
    
    fun setOnCancelClickListener(listener: InputErrorListener): InputErrorDialog{
        this.onCancelClickListener = listener
        return this
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancelText.setOnClickListener {
            if (onCancelClickListener != null) {
                onCancelClickListener?.onCancel()
            } else {
                activity.finish()
                dismiss()
            }
        }
    }
    
    /**
     * Needs viewBinding, which onCreate sets, so it fails with an uninitialized lateinit error if
     * called before the dialog is created.
     */
    fun setDialogTitle(str:String){
        viewBinding.title.text = str
    }
    
    interface InputErrorListener{
        fun onCancel()
    }
    
}
