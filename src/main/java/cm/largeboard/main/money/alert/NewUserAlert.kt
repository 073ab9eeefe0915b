/*
 * Builds a cancellable dialog with a single close button. Its text puts a fixed gold amount into a
 * string resource and highlights that amount.
 */
package cm.largeboard.main.money.alert

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.databinding.DialogNewUserBinding
import cm.largeboard.main.dialog.BaseDialog
import cm.lib.utils.ResourceUtils
import g.a.p.SpanUtil

class NewUserAlert(activity: AppCompatActivity) : BaseDialog<DialogNewUserBinding>(activity) {

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun init() {
        // Besides the close button, a back press or a tap outside the dialog also dismisses it.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The amount is kept as a string so the same value serves as the format argument and as
        // the substring the spans below target, e.g. 200 gives "200".
        val gold = 200.toString()
        val goldText = String.format(ResourceUtils.getString(R.string.new_user_text), gold)
        val spannableString = SpannableString(goldText)
        SpanUtil.setColor(spannableString, gold, Color.parseColor("#FF5C00"))
        SpanUtil.setSpanFlags(spannableString, gold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        SpanUtil.setBold(spannableString, gold, Typeface.BOLD)

        binding.tvContent.text = spannableString

        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogNewUserBinding {
        return DialogNewUserBinding.inflate(inflater)
    }

}
