/*
 * Dialog with one cancel action that, unlike the other dialogs here, dismisses itself in both
 * cases. It then calls the InputWordCorrectListener's onCancel if one was set, or otherwise
 * finishes the host activity.
 */
package com.alvaza.couplet.dialog

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.alvaza.couplet.databinding.DialogInputWordCorrectBinding

class InputWordCorrectDialog (activity: AppCompatActivity) : BaseDialog<DialogInputWordCorrectBinding>(activity) {
    
    private var onCancelClickListener: InputWordCorrectListener? = null
    
    override fun initViewBinding(inflater: LayoutInflater): DialogInputWordCorrectBinding {
        return DialogInputWordCorrectBinding.inflate(inflater)
    }
    
    fun setOnCancelClickListener(listener: InputWordCorrectListener) : InputWordCorrectDialog{
        this.onCancelClickListener = listener
        return this
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismiss runs before the listener or finish, so the dialog is already closing when the
        // caller reacts.
        viewBinding.cancelText.setOnClickListener {
            if (onCancelClickListener != null) {
                this.dismiss()
                onCancelClickListener?.onCancel()
            } else {
                this.dismiss()
                activity.finish()
            }
        }
    }
    
    interface InputWordCorrectListener{
        fun onCancel()
    }
    
}
