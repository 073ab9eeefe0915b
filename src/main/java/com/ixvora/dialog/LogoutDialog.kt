/*
 * Asks the user to confirm logout: cancel dismisses, while confirm calls requestUnSubscribe on the
 * AccountActivity and leaves the dialog open.
 */
package com.ixvora.dialog

import android.view.View
import cm.lib.view.CMDialog
import com.ixvora.R
import com.ixvora.ui.AccountActivity

class LogoutDialog constructor(activity: AccountActivity?) : CMDialog(activity) {

    init {
        setContentView(R.layout.dialog_logout)
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            activity?.requestUnSubscribe()
        }
    }

}
