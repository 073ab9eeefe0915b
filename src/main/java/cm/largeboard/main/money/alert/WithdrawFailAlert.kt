/*
 * Full-screen notice with cancel and confirm buttons that behave the same way. Each only dismisses
 * the dialog, with no tracking, callback or navigation, so nothing records which button was
 * pressed.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.databinding.AlertWithdrawFailBinding
import cm.largeboard.main.dialog.BaseDialog

class WithdrawFailAlert(activity: AppCompatActivity) : BaseDialog<AlertWithdrawFailBinding>(activity) {

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun init() {
        // Matching the parent on both axes stretches the dialog window over the whole screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    override fun getViewBinding(inflater: LayoutInflater): AlertWithdrawFailBinding {
        return AlertWithdrawFailBinding.inflate(inflater)
    }

}
