/*
 * Reuses the policy dialog's layout, shows the given text, and relabels its agree and refuse
 * buttons for permissions.
 */
package cm.logic.tool

import android.app.Activity
import android.text.SpannableString
import android.widget.TextView
import cm.lib.view.CMDialog
import cm.logic.R

/**
 * Explains the permissions the splash screen asks for after they were refused.
 */
class PermissionDialog(activity: Activity, content: SpannableString, listener: PermissionDialogListener) :
    CMDialog(activity) {
    init {
        setContentView(R.layout.cmlogic_dialog_policy)
        // Goes through CMDialog's override, which records that the dialog is not cancelable, so
        // show(cancelable, outside) keeps outside touches off.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_agree).apply {
            setText(R.string.cmlogic_permission_confirm)
            setOnClickListener {
                // The dialog is dismissed before the listener runs, so a listener that asks again
                // or finishes the activity starts with the dialog already gone.
                dismiss()
                listener.onConfirm()
            }
        }
        findViewById<TextView>(R.id.tv_refuse).apply {
            setText(R.string.cmlogic_permission_cancel)
            setOnClickListener {
                dismiss()
                listener.onCancel()
            }
        }
    }
}
