package com.ixvora.dialog.redpack

import android.text.SpannableString
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import cm.lib.utils.ResourceUtils as ResHelper
import cm.lib.utils.ResourceUtils
import cm.lib.utils.ViewUtils

import com.ixvora.R
import com.ixvora.track.AdTracker
import com.ixvora.databinding.DialogRedEnvelopeBigBinding
import com.ixvora.dialog.BaseDialog
import com.model.base.utils.SpanUtils2

/**
 * 现金红包弹框
 */
class RedEnvelopeBigDialog(
    val activity: AppCompatActivity,
    val title: CharSequence,
    val content1: CharSequence,
    val content2: CharSequence,
    val buttonText: CharSequence,
    val onActionClick: (RedEnvelopeBigDialog) -> Unit = {}
) : BaseDialog<DialogRedEnvelopeBigBinding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater): DialogRedEnvelopeBigBinding {
        return DialogRedEnvelopeBigBinding.inflate(inflater)
    }

    override fun init() {
        onCreateListener(this)
        getViewBinding().run {
            tvTitle.text = title
            tvContent1.text = content1
            tvContent2.text = content2
            tvAction.text = buttonText
            ivClose.setOnClickListener {
                AdTracker.instance.trackDialogClose()
                dismiss()
            }
            tvAction.setOnClickListener {
                dismiss()
                onActionClick(this@RedEnvelopeBigDialog)
            }
        }
    }

    // Defaults to a no-op, so dialogs built without a hook still go through init unchanged.
    var onCreateListener: (RedEnvelopeBigDialog) -> Unit = {}
    
    companion object {
        fun showCongratsDialog(activity: AppCompatActivity, money: String,balance:String,action:(RedEnvelopeBigDialog)->Unit) {
            // With money "0.30" this reads "+0.30元"; the whole string, sign and unit included, is
            // colored.
            val moneyText = SpannableString("+$money元")
            SpanUtils2.setForegroundColor(moneyText, moneyText.toString(), ResHelper.getColor(R.color.color_balance_red))
            val balanceText = SpannableString(
                activity.getString(
                    R.string.dialog_add_money_balance,
                    balance
                )
            )
            // Only the balance value is colored, not the rest of the formatted sentence.
            SpanUtils2.setForegroundColor(balanceText, balance, ResHelper.getColor(R.color.color_balance_red))
            val dialog = RedEnvelopeBigDialog(activity,
                title = ResHelper.getString(R.string.dialog_title_congratulations),
                content1 = moneyText,
                content2 = balanceText,
                buttonText = ResHelper.getString(R.string.dialog_go_withdraw),
                onActionClick = action)
            // Assigned before show() because init calls this hook. It puts the icon on tvContent1,
            // and the later text assignment leaves that drawable in place.
            dialog.onCreateListener = {
                ViewUtils.setDrawable(it.getViewBinding().tvContent1, R.drawable.ic_datihongbao,ResourceUtils.resolveInt(11))
            }
            dialog.show()
            // The show event is tracked right after show() is called, whether or not the user then
            // acts on the dialog.
            AdTracker.instance.trackRedEnvelopeShow()
        }
    }
}
