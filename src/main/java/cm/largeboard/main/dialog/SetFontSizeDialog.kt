/*
 * Shows a font-size picker dialog. Creation notifies FontSizeManager, and init sets a listener on
 * the SetFontSizeView in binding b so that both its confirm and close callbacks dismiss the
 * dialog. A tap outside the dialog dismisses it as well.
 */
package cm.largeboard.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.common.manager.FontSizeManager
import cm.largeboard.databinding.DialogSetFontSizeBinding
import cm.largeboard.view.SetFontSizeView

class SetFontSizeDialog(activity: AppCompatActivity): BaseDialog<DialogSetFontSizeBinding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater): DialogSetFontSizeBinding {
        return DialogSetFontSizeBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FontSizeManager.onDialogCreate()
    }


    override fun init() {
        setCanceledOnTouchOutside(true)
        binding.b.setListener(object : SetFontSizeView.SetFontSizeListener{
            override fun onConfirm() {
               dismiss()
            }

            override fun onClose() {
                dismiss()
            }
        })
    }

}
