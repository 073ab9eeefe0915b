/*
 * Full-screen notice with two buttons: Close only dismisses it, while Go also finishes the hosting
 * activity that was passed in.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.databinding.AlertGoldShortBinding
import cm.largeboard.main.dialog.BaseDialog

class GoldShortAlert(val activity: AppCompatActivity) : BaseDialog<AlertGoldShortBinding>(activity) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onGoClick(view: View) {
        // Finishing the activity ends the screen that opened this dialog; dismiss still runs
        // afterwards so the dialog itself is closed too.
        activity.finish()
        dismiss()
    }

    override fun init() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.btnGo.setOnClickListener(::onGoClick)
    }

    override fun getViewBinding(inflater: LayoutInflater): AlertGoldShortBinding {
        return AlertGoldShortBinding.inflate(inflater)
    }

}
