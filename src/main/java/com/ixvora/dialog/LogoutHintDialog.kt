/*
 * Shows a logout success notice whose single button dismisses the dialog and then sends a back
 * press to the AccountActivity, if one was given.
 */
package com.ixvora.dialog

import android.view.View
import cm.lib.view.CMDialog
import com.ixvora.R
import com.ixvora.ui.AccountActivity

class LogoutHintDialog constructor(activity: AccountActivity?) : CMDialog(activity) {

    init {
        setContentView(R.layout.dialog_logout_hint)
        findViewById<View>(R.id.tv_logout_succeed).setOnClickListener {
            dismiss()
            activity?.onBackPressed()
        }
    }

}
