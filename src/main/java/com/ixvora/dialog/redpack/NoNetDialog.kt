/*
 * Stays open after a lost connection until the reload button is tapped, which closes the dialog
 * and then runs the caller's next action.
 */
package com.ixvora.dialog.redpack

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.ixvora.databinding.DialogNoNetBinding
import com.ixvora.dialog.BaseDialog

class NoNetDialog(
    activity: AppCompatActivity,
    next: () -> Unit
) : BaseDialog<DialogNoNetBinding>(activity) {

    var activity: AppCompatActivity
    var mNext: () -> Unit

    init {
        this.activity = activity
        this.mNext = next
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogNoNetBinding {
        return DialogNoNetBinding.inflate(inflater);
    }

    override fun init() {
        setCanceledOnTouchOutside(false) //设置全屏不可点击，点击无法关闭和回调

        // dismiss comes before mNext, so whatever mNext starts runs with this dialog already
        // closed.
        viewBinding?.tvAgainLoad?.setOnClickListener {
            dismiss()
            mNext.invoke()
        }
    }
}
