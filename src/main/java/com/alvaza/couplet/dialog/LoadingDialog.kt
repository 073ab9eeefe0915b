/*
 * A loading dialog whose only added behaviour is to stop its lottie animation on dismiss, before
 * the base dismissal work runs.
 */
package com.alvaza.couplet.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.couplet.databinding.DialogLoadingBinding

class LoadingDialog(activity: AppCompatActivity) :BaseDialog<DialogLoadingBinding>(activity){

    override fun initViewBinding(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }


    override fun onDialogDismiss() {
        viewBinding.lottie.cancelAnimation()
        super.onDialogDismiss()

    }

}
