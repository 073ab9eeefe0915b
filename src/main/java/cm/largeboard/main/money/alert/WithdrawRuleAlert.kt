/*
 * Full-screen rules dialog whose close and confirm buttons both just dismiss it. Its tips text is
 * built during init from a string resource.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.databinding.AlertWithdrawRuleBinding
import cm.largeboard.main.dialog.BaseDialog
import cm.lib.utils.ResourceUtils

class WithdrawRuleAlert(activity: AppCompatActivity) : BaseDialog<AlertWithdrawRuleBinding>(activity) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun init() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        // The app name is read from resources and passed as the only format argument to
        // withdraw_rule_tips, so it appears wherever that template places its first placeholder.
        binding.tvTips.text = String.format(ResourceUtils.getString(R.string.withdraw_rule_tips), ResourceUtils.getString(R.string.app_name))
    }

    override fun getViewBinding(inflater: LayoutInflater): AlertWithdrawRuleBinding {
        return AlertWithdrawRuleBinding.inflate(inflater)
    }

}
