/*
 * Confirmation dialog with cancel and continue buttons that reports the choice through a
 * CancelChallengeListener, set with the chainable setOnCancelClickListener. Without a listener,
 * cancel finishes the host activity and dismisses. With one, cancel only calls onCancel and leaves
 * dismissing to the listener. Continue always dismisses and then notifies any listener.
 */
package com.alvaza.couplet.dialog

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.alvaza.couplet.databinding.DialogCoupletCancelChallengeBinding

class CancelChallengeDialog (activity: AppCompatActivity) : BaseDialog<DialogCoupletCancelChallengeBinding>(activity) {
    
    private var onCancelClickListener: CancelChallengeListener? = null
    
    override fun initViewBinding(inflater: LayoutInflater): DialogCoupletCancelChallengeBinding {
        return DialogCoupletCancelChallengeBinding.inflate(inflater)
    }
    
    fun setOnCancelClickListener(listener: CancelChallengeListener) : CancelChallengeDialog{
        this.onCancelClickListener = listener
        return this
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.cancel.setOnClickListener {
            if (onCancelClickListener != null) {
                onCancelClickListener?.onCancel()
            } else {
                activity.finish()
                dismiss()
            }
        }
        viewBinding.continuePlay.setOnClickListener {
            dismiss()
            onCancelClickListener?.onContinuePlay()
        }
    }
    
    /**
     * Touches viewBinding, so call it only after the dialog has been created; otherwise the
     * lateinit property throws.
     */
    fun setDialogTitle(str:String){
        viewBinding.title.text = str
    }
    
    
    interface CancelChallengeListener{
        fun onCancel()
        fun onContinuePlay()
    }
    
}
