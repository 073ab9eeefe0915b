/*
 * Reports its display as soon as init runs and offers two ways out: tapping the content image
 * closes silently, while the action area reports its tap first.
 */
package com.ixvora.dialog.redpack

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.ixvora.report.WithdrawReporter
import com.ixvora.databinding.DialogAnswerWitchdrawBinding
import com.ixvora.dialog.BaseDialog

class AnswerAndWithdrawDialog(
    val activity: AppCompatActivity,
) : BaseDialog<DialogAnswerWitchdrawBinding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater): DialogAnswerWitchdrawBinding {
        return DialogAnswerWitchdrawBinding.inflate(inflater)
    }

    override fun init() {
        WithdrawReporter.reportShow()
        viewBinding.ivContent.setOnClickListener {
            dismiss()
        }
        // Only this path sends a click report; both paths end in dismiss.
        viewBinding.flAction.setOnClickListener {
            WithdrawReporter.reportActionClick()
            dismiss()
        }
    }
}
