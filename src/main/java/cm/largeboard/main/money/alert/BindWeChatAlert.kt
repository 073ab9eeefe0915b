/*
 * Shows a full-screen prompt to bind WeChat. It records a show event when set up and a click event
 * for whichever button is pressed. Cancel only closes the dialog, while Bind opens
 * BindWechatActivity from the hosting activity and then closes it.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.databinding.AlertBindWeChatBinding
import cm.largeboard.main.dialog.BaseDialog
import cm.largeboard.main.setting.BindWechatActivity
import g.a.m.StatsHelper

class BindWeChatAlert(val activity: AppCompatActivity) : BaseDialog<AlertBindWeChatBinding>(activity) {

    private fun onCancelClick(view: View) {
        // The flag is true for cancel and false for bind, so both buttons report through one click
        // event.
        StatsHelper.instance.trackBindWeChatClick(true)
        dismiss()
    }

    private fun onBindClick(view: View) {
        StatsHelper.instance.trackBindWeChatClick(false)
        BindWechatActivity.start(activity)
        dismiss()
    }

    override fun init() {
        StatsHelper.instance.trackBindWeChatShow()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnBind.setOnClickListener(::onBindClick)
    }

    override fun getViewBinding(inflater: LayoutInflater): AlertBindWeChatBinding {
        return AlertBindWeChatBinding.inflate(inflater)
    }

}
