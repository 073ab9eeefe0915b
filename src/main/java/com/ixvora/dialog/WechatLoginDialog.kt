/*
 * Shows a login prompt that asks a shared bind controller to bind once the agreement toggle is on,
 * and reports the result to the caller. init wires the views and registers bindListener. The
 * listener passes true or false to the caller's callback and then closes the dialog. dismiss
 * unregisters the listener and reports the close. The close button and back-key handling are
 * enabled only when canBack is true.
 */
package com.ixvora.dialog

import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.ResourceUtils
import cm.lib.utils.toast
import cm.lib.utils.visible
import com.ixvora.R
import com.ixvora.report.ToastHelper
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.bind.BindController
import com.ixvora.core.bind.BindListener
import com.ixvora.core.config.AppConfig
import com.ixvora.databinding.DialogWechatLoginBinding
import com.model.base.utils.ApiHelper

class WechatLoginDialog(
    activity: AppCompatActivity,
    canBack: Boolean = false,
    callback: (Boolean) -> Unit
) : BaseDialog<DialogWechatLoginBinding>(activity) {

    var activity: AppCompatActivity
    var canBack: Boolean
    var callback: (Boolean) -> Unit

    var mCallback: (Boolean) -> Unit
    var mContext: AppCompatActivity
    var mCanBack: Boolean
    /**
     * Agreement flag behind the toggle icon. init sets it to true, so the dialog opens already
     * agreed, and each tap on linSeverIcon flips it.
     */
    var bAgreeServer = false

    init {
        this.activity = activity
        this.canBack = canBack
        this.callback = callback

        this.mContext = activity
        this.mCanBack = canBack
        this.mCallback = callback
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogWechatLoginBinding {
        return DialogWechatLoginBinding.inflate(inflater);
    }

    override fun init() {
        setCanceledOnTouchOutside(false) //设置全屏不可点击，点击无法关闭和回调
        bAgreeServer = true
        updateUI()

        // The listener is added here, before the login button can be tapped, and is removed again
        // in dismiss.
        FactoryRegistry.getInstance().createInstance(BindController::class.java)
            .addListener(bindListener)

        viewBinding.tvLoginWx.setOnClickListener {
            ToastHelper.reportLoginClick()
            if (!bAgreeServer) {
                ResourceUtils.getString(R.string.plase_agree).toast()
                return@setOnClickListener
            }
            // Both checks must agree to block the tap: a device exception on a non-virtual config
            // still falls through to bind().
            if (ApiHelper.isDeviceException()) {
                val isVirtual =
                    FactoryRegistry.getInstance().createInstance(AppConfig::class.java).isVirtual()
                if (isVirtual) {
                    "设备异常".toast()
                    return@setOnClickListener
                }
            }
            FactoryRegistry.getInstance().createInstance(BindController::class.java)
                .bind()
        }
        viewBinding.linSeverIcon.setOnClickListener {
            bAgreeServer = !bAgreeServer
            updateUI()
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        if (mCanBack) {
            viewBinding.ivClose.visible()
            // Returns false, so the back key is not reported as consumed and default key handling
            // still runs after dismiss.
            setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                }
                false
            }
        }
    }

    private fun updateUI() {
        if (bAgreeServer) {
            viewBinding?.ivSeverIcon?.setBackgroundResource(R.drawable.but_tongyixieyi_x)
        } else {
            viewBinding?.ivSeverIcon?.setBackgroundResource(R.drawable.but_tongyixieyi_w);
        }
    }

    override fun dismiss() {
        super.dismiss()
        FactoryRegistry.getInstance().createInstance(BindController::class.java)
            .removeListener(bindListener)
        ToastHelper.reportDismiss()
    }

    /**
     * Closing through ivClose or back never reaches mCallback. The caller hears only from bind
     * success or failure, and in both cases before the dialog is dismissed.
     */
    val bindListener: BindListener = object : BindListener {
        override fun onBindSuccess(type: Int) {
            super.onBindSuccess(type)
            mCallback.invoke(true)
            ToastHelper.reportBindSuccess()
            dismiss()
        }

        override fun onBindFailure(type: Int) {
            super.onBindFailure(type);
            mCallback.invoke(false)
            dismiss()
        }

        override fun onUnbindSuccess(type: Int) {
            super.onUnbindSuccess(type)
        }
    }
}
